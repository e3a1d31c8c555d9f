/*
 * Injects a screen's presenter. injectMembers asks the provider for a presenter and stores it
 * through injectMPresenter. The direct field assignment works because this class shares
 * BaseManagerActivity's package and mPresenter is protected.
 */
package com.hm.lotus.mvp.ui.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into BaseManagerActivity.mPresenter. The screens' Dagger components call the
 * static injectMPresenter directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseManagerActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseManagerActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseManagerActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseManagerActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseManagerActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseManagerActivity<P> instance) {
    // Whether each call yields a new presenter or a shared one depends on the scope behind the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseManagerActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
