/*
 * Supplies AddAssetActivity's presenter. injectMembers takes an AddAssetPresenter from the
 * provider on each call and hands it, with the activity, to
 * BaseManagerActivity_MembersInjector.injectMPresenter; create is a factory equivalent to the
 * constructor.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import com.hm.lotus.mvp.presenter.AddAssetPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAssetActivity_MembersInjector implements MembersInjector<AddAssetActivity> {
  private final Provider<AddAssetPresenter> mPresenterProvider;

  public AddAssetActivity_MembersInjector(Provider<AddAssetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddAssetActivity> create(
      Provider<AddAssetPresenter> mPresenterProvider) {
    return new AddAssetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddAssetActivity instance) {
    // get() is called on each injection, so whether activities share a presenter depends on how
    // the provider is bound.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
