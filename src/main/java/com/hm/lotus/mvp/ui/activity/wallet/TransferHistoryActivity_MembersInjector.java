/*
 * Dagger members injector for TransferHistoryActivity. It keeps a provider for
 * TransferHistoryPresenter and, on each injectMembers call, passes the provided presenter to the
 * base activity's injector, which assigns it.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import com.hm.lotus.mvp.presenter.TransferHistoryPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferHistoryActivity_MembersInjector implements MembersInjector<TransferHistoryActivity> {
  private final Provider<TransferHistoryPresenter> mPresenterProvider;

  public TransferHistoryActivity_MembersInjector(Provider<TransferHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferHistoryActivity> create(Provider<TransferHistoryPresenter> mPresenterProvider) {
    return new TransferHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferHistoryActivity instance) {
    // The presenter field is assigned by BaseManagerActivity's injector, so this class routes
    // through it. The provider is only queried here at injection time, not when the injector is
    // built.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
