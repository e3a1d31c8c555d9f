/*
 * Gives `TransactionDetailsActivity` its presenter. The Provider passed to `create` is held, and
 * each `injectMembers` call takes a value from it and stores it as the activity's `mPresenter`
 * through the base activity's injector.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import com.hm.lotus.mvp.presenter.TransactionDetailsPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailsActivity_MembersInjector implements MembersInjector<TransactionDetailsActivity> {
  private final Provider<TransactionDetailsPresenter> mPresenterProvider;

  public TransactionDetailsActivity_MembersInjector(
      Provider<TransactionDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransactionDetailsActivity> create(
      Provider<TransactionDetailsPresenter> mPresenterProvider) {
    return new TransactionDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsActivity instance) {
    // `get` is called on every injection, so the presenter's scope decides whether activities
    // share one instance.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
