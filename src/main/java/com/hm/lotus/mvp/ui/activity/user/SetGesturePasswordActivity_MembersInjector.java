/*
 * Supplies a SetGesturePasswordActivity with its GesturePresenter. The Provider is given at
 * construction or to create, and each injectMembers call asks it for one presenter. The shared
 * BaseManagerActivity injector then stores that presenter in mPresenter.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.GesturePresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetGesturePasswordActivity_MembersInjector implements MembersInjector<SetGesturePasswordActivity> {
  private final Provider<GesturePresenter> mPresenterProvider;

  public SetGesturePasswordActivity_MembersInjector(Provider<GesturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetGesturePasswordActivity> create(
      Provider<GesturePresenter> mPresenterProvider) {
    return new SetGesturePasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetGesturePasswordActivity instance) {
    // A fresh get() runs per injection, and the result replaces whatever mPresenter held before.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
