/*
 * Supplies MarketTabFragment's presenter. injectMembers takes an instance from the provider given
 * to the constructor or to create, and stores it in mPresenter through BaseManagerFragment's
 * injector.
 */
package com.hm.lotus.mvp.ui.fragment.market;

import com.hm.lotus.mvp.presenter.MarketPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketTabFragment_MembersInjector implements MembersInjector<MarketTabFragment> {
  private final Provider<MarketPresenter> mPresenterProvider;

  public MarketTabFragment_MembersInjector(Provider<MarketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketTabFragment> create(
      Provider<MarketPresenter> mPresenterProvider) {
    return new MarketTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketTabFragment instance) {
    // get() is called on each injection, so whether instances are shared depends on the provider.
    BaseManagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
