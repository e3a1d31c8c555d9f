/*
 * Dagger members injector for NewPasswordActivity. It holds a provider of ForgotPasswordPresenter,
 * and injectMembers pulls one instance from that provider. It then stores that instance in the
 * activity's inherited mPresenter through the base class injector. Whether each call gets a new
 * presenter depends on the provider's scoping.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.ForgotPasswordPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordActivity_MembersInjector implements MembersInjector<NewPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> mPresenterProvider;

  public NewPasswordActivity_MembersInjector(Provider<ForgotPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory method that does the same as calling the constructor directly.
   */
  public static MembersInjector<NewPasswordActivity> create(
      Provider<ForgotPasswordPresenter> mPresenterProvider) {
    return new NewPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPasswordActivity instance) {
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
