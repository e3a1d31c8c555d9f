/*
 * Supplies a SignInRulesActivity with its SignInRulesPresenter. The Provider is fixed at
 * construction or through create, and each injectMembers call takes one presenter from it. The
 * shared BaseManagerActivity injector then stores that presenter in mPresenter.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.SignInRulesPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInRulesActivity_MembersInjector implements MembersInjector<SignInRulesActivity> {
  private final Provider<SignInRulesPresenter> mPresenterProvider;

  public SignInRulesActivity_MembersInjector(Provider<SignInRulesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInRulesActivity> create(
      Provider<SignInRulesPresenter> mPresenterProvider) {
    return new SignInRulesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignInRulesActivity instance) {
    // This must run before initData calls the presenter. Otherwise mPresenter is null and the
    // activity's null checks skip loading.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
