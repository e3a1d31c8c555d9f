/*
 * Gives the fragment its presenter: on each injectMembers call the provider is asked for a
 * presenter, which is stored through BaseManagerFragment_MembersInjector.injectMPresenter into the
 * mPresenter field that the fragment inherits.
 */
package com.hm.lotus.mvp.ui.fragment;

import com.hm.lotus.mvp.presenter.SafetyManagementPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyManagementFragment_MembersInjector implements MembersInjector<SafetyManagementFragment> {
  private final Provider<SafetyManagementPresenter> mPresenterProvider;

  public SafetyManagementFragment_MembersInjector(
      Provider<SafetyManagementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SafetyManagementFragment> create(
      Provider<SafetyManagementPresenter> mPresenterProvider) {
    return new SafetyManagementFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SafetyManagementFragment instance) {
    // The provider is consulted at injection time, not when this injector is created.
    BaseManagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
