/*
 * Dagger injector that puts a presenter from the provider into a HelpCenterActivity's mPresenter
 * field by delegating to the base activity's injector.
 */
package com.hm.lotus.mvp.ui.activity.setting;

import com.hm.lotus.mvp.presenter.HelpCenterPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {

  private final Provider<HelpCenterPresenter> mPresenterProvider;

  public HelpCenterActivity_MembersInjector(Provider<HelpCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<HelpCenterPresenter> mPresenterProvider) {
    return new HelpCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    // Asks the provider for a presenter on each call, so whether instances are shared depends on
    // the provider's scope.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
