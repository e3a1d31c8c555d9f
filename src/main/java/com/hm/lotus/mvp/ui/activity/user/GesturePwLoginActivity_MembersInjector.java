/*
 * Fills the presenter field from BaseManagerActivity on a GesturePwLoginActivity with a
 * GesturePresenter taken from the given Provider; create builds the same injector as the
 * constructor.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.GesturePresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GesturePwLoginActivity_MembersInjector
    implements MembersInjector<GesturePwLoginActivity> {
  private final Provider<GesturePresenter> mPresenterProvider;

  public GesturePwLoginActivity_MembersInjector(Provider<GesturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GesturePwLoginActivity> create(
      Provider<GesturePresenter> mPresenterProvider) {
    return new GesturePwLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GesturePwLoginActivity instance) {
    // A value is fetched from the provider on every call rather than cached in the injector.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
