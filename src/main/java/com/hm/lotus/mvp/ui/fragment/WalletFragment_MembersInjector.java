/*
 * Supplies WalletFragment's presenter: each injectMembers call takes a WalletPresenter from the
 * provider and hands it to the base fragment's injector, which assigns mPresenter.
 */
package com.hm.lotus.mvp.ui.fragment;

import com.hm.lotus.mvp.presenter.WalletPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  // Consulted once for every injectMembers call.
  private final Provider<WalletPresenter> mPresenterProvider;

  public WalletFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory that wraps the given provider in a new injector.
  public static MembersInjector<WalletFragment> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new WalletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    BaseManagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
