/*
 * Puts a MessageCenterPresenter into a SystemInformationFragment. injectMembers takes an instance
 * from the provider passed to the constructor or create, then stores it in mPresenter using
 * BaseFragment's injector.
 */
package com.hm.lotus.mvp.ui.fragment.mine;

import com.hm.lotus.mvp.presenter.MessageCenterPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemInformationFragment_MembersInjector implements MembersInjector<SystemInformationFragment> {
  private final Provider<MessageCenterPresenter> mPresenterProvider;

  public SystemInformationFragment_MembersInjector(
      Provider<MessageCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemInformationFragment> create(
      Provider<MessageCenterPresenter> mPresenterProvider) {
    return new SystemInformationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemInformationFragment instance) {
    // get() is called on each injection, so whether instances are shared depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
