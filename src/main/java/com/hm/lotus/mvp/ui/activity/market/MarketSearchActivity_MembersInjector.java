/*
 * Supplies MarketSearchActivity's presenter: injectMembers asks the provider for a MarketPresenter
 * on each call and hands it to the base activity's presenter setter.
 */
package com.hm.lotus.mvp.ui.activity.market;

import com.hm.lotus.mvp.presenter.MarketPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketSearchActivity_MembersInjector implements MembersInjector<MarketSearchActivity> {
  private final Provider<MarketPresenter> mPresenterProvider;

  public MarketSearchActivity_MembersInjector(Provider<MarketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory equivalent to the constructor.
  public static MembersInjector<MarketSearchActivity> create(
      Provider<MarketPresenter> mPresenterProvider) {
    return new MarketSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketSearchActivity instance) {
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
