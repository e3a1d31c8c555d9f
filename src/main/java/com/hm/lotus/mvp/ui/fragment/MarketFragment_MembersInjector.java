/*
 * Puts a presenter into a MarketFragment: it keeps the Provider it was built with and, on each
 * injectMembers call, takes one value from it and hands that value to the base fragment's
 * presenter injector.
 */
package com.hm.lotus.mvp.ui.fragment;

import com.hm.lotus.mvp.presenter.MarketPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
  private final Provider<MarketPresenter> mPresenterProvider;

  public MarketFragment_MembersInjector(Provider<MarketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketFragment> create(
      Provider<MarketPresenter> mPresenterProvider) {
    return new MarketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    BaseManagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
