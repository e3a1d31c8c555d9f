/*
 * Dagger factory for HomeContract.Model: each get() pulls a fresh HomeModel from its provider and
 * hands it to HomeModule.provideAccountModel. The static create builds the factory from the module
 * and provider. The static proxyProvideAccountModel does the actual module call and null check, so
 * get() and any direct caller share one path.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.HomeContract;
import com.hm.lotus.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideAccountModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideAccountModelFactory(
      HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;

    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return proxyProvideAccountModel(module, modelProvider.get());
  }

  public static HomeModule_ProvideAccountModelFactory create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideAccountModelFactory(module, modelProvider);
  }

  public static HomeContract.Model proxyProvideAccountModel(
      HomeModule instance, HomeModel model) {
    // checkNotNull throws a NullPointerException with this message if provideAccountModel returns
    // null, so consumers never receive a null model.
    return Preconditions.checkNotNull(
        instance.provideAccountModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
