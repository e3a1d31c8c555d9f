/*
 * Injects a page's presenter. injectMembers takes one from the provider and hands it to
 * injectMPresenter. That method sets the field through MVPArms' injector for BaseFragment, because
 * the field is declared there and not in BaseManagerFragment.
 */
package com.hm.lotus.mvp.ui.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into BaseManagerFragment.mPresenter (declared by BaseFragment). The pages' Dagger components call the
 * static injectMPresenter directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseManagerFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseManagerFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseManagerFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseManagerFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseManagerFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseManagerFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseManagerFragment<P> instance, P mPresenter) {
    // Delegating leaves the assignment to BaseFragment's own injector, so this class never touches
    // the field itself.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenter);
  }
}
