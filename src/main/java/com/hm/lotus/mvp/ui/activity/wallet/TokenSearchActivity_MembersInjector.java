/*
 * Injects a presenter into TokenSearchActivity. create wraps a presenter provider, and
 * injectMembers asks it for an instance on each call and stores it through the base activity's
 * injector.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import com.hm.lotus.mvp.presenter.AddAssetPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokenSearchActivity_MembersInjector
    implements MembersInjector<TokenSearchActivity> {
  private final Provider<AddAssetPresenter> mPresenterProvider;

  public TokenSearchActivity_MembersInjector(Provider<AddAssetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TokenSearchActivity> create(
      Provider<AddAssetPresenter> mPresenterProvider) {
    return new TokenSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TokenSearchActivity instance) {
    // The provider is asked again on every call, so each injected activity gets whatever the
    // provider returns at that moment.
    BaseManagerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
