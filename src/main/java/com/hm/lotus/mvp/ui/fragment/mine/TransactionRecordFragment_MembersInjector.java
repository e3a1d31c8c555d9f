/*
 * Puts a MessageCenterPresenter into a TransactionRecordFragment. injectMembers takes an instance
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
public final class TransactionRecordFragment_MembersInjector implements MembersInjector<TransactionRecordFragment> {
  private final Provider<MessageCenterPresenter> mPresenterProvider;

  public TransactionRecordFragment_MembersInjector(
      Provider<MessageCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransactionRecordFragment> create(
      Provider<MessageCenterPresenter> mPresenterProvider) {
    return new TransactionRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransactionRecordFragment instance) {
    // get() is called on each injection, so whether instances are shared depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
