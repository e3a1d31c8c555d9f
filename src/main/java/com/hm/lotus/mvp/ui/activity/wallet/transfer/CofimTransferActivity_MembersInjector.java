/*
 * Hands CofimTransferActivity its presenter. The provider given at construction supplies a
 * CofimTransferPresenter on each injectMembers call, and
 * BaseManagerActivity_MembersInjector.injectMPresenter stores it in the activity's mPresenter.
 */
package com.hm.lotus.mvp.ui.activity.wallet.transfer;

import com.hm.lotus.mvp.presenter.CofimTransferPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CofimTransferActivity_MembersInjector implements MembersInjector<CofimTransferActivity> {
  private final Provider<CofimTransferPresenter> mPresenterProvider;

  public CofimTransferActivity_MembersInjector(
      Provider<CofimTransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CofimTransferActivity> create(
      Provider<CofimTransferPresenter> mPresenterProvider) {
    return new CofimTransferActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CofimTransferActivity instance) {
    // Calls get() each time; whether that returns a new presenter or a shared one depends on the
    // provider's scope.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
