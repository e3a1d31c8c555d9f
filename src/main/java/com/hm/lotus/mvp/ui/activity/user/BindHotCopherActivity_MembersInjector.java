/*
 * Injects a BindHotCopherActivity. injectMembers takes a HotCopherPresenter from the provider,
 * querying it once per call, and passes it to
 * BaseManagerActivity_MembersInjector.injectMPresenter. The activity relies on that presenter for
 * devicebinding and checks it for null before use.
 */
package com.hm.lotus.mvp.ui.activity.user;

import com.hm.lotus.mvp.presenter.HotCopherPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindHotCopherActivity_MembersInjector implements MembersInjector<BindHotCopherActivity> {
  private final Provider<HotCopherPresenter> mPresenterProvider;

  public BindHotCopherActivity_MembersInjector(
      Provider<HotCopherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindHotCopherActivity> create(
      Provider<HotCopherPresenter> mPresenterProvider) {
    return new BindHotCopherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindHotCopherActivity instance) {
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
