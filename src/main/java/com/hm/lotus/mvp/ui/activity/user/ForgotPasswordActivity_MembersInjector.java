/*
 * Sets the presenter field declared in BaseManagerActivity on a ForgotPasswordActivity, taking the
 * instance from the supplied Provider each time injectMembers runs; create builds the same
 * injector as the constructor.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.ForgotPasswordPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> mPresenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> mPresenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Provider.get is called on every injection, so whether instances are shared depends on the
    // provider's own scoping.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
