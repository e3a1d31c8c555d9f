/*
 * Dagger members injector for ManagementCategoryFragment: injectMembers takes a presenter from the
 * provider passed to the constructor or to create, and stores it through the base fragment's
 * injector.
 */
package com.hm.lotus.mvp.ui.fragment.safety;

import com.hm.lotus.mvp.presenter.TwoStepVerificationPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagementCategoryFragment_MembersInjector
    implements MembersInjector<ManagementCategoryFragment> {
  private final Provider<TwoStepVerificationPresenter> mPresenterProvider;

  public ManagementCategoryFragment_MembersInjector(
      Provider<TwoStepVerificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManagementCategoryFragment> create(
      Provider<TwoStepVerificationPresenter> mPresenterProvider) {
    return new ManagementCategoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagementCategoryFragment instance) {
    // Provider.get runs on every injection; whether it returns a new presenter depends on how the
    // presenter binding is scoped.
    BaseManagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
