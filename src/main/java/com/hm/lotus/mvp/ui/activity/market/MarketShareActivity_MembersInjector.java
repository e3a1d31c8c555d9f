/*
 * Supplies MarketShareActivity's presenter: injectMembers asks the provider for a MarketPresenter
 * on each call and passes it to the base activity's presenter setter.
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
public final class MarketShareActivity_MembersInjector implements MembersInjector<MarketShareActivity> {
  private final Provider<MarketPresenter> mPresenterProvider;

  public MarketShareActivity_MembersInjector(Provider<MarketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory equivalent to the constructor.
  public static MembersInjector<MarketShareActivity> create(
      Provider<MarketPresenter> mPresenterProvider) {
    return new MarketShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketShareActivity instance) {
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
