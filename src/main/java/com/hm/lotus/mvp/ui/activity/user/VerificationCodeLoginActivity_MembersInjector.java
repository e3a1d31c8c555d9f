/*
 * Gives VerificationCodeLoginActivity its LoginPresenter by taking one from the provider on each
 * injectMembers call. It then hands the presenter to the base class injector, which sets the
 * inherited mPresenter field.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.LoginPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeLoginActivity_MembersInjector implements MembersInjector<VerificationCodeLoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public VerificationCodeLoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationCodeLoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new VerificationCodeLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationCodeLoginActivity instance) {
    // Each call asks the provider for a presenter, so whether instances are shared depends on the
    // provider's scope.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
