/*
 * Dagger factory for HomeContract.View that calls HomeModule.provideAccountView on every get(),
 * with no dependencies besides the module. The static proxyProvideAccountView performs that call
 * and throws a NullPointerException if the module returns null.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideAccountViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideAccountViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return proxyProvideAccountView(module);
  }

  public static HomeModule_ProvideAccountViewFactory create(HomeModule module) {
    return new HomeModule_ProvideAccountViewFactory(module);
  }

  public static HomeContract.View proxyProvideAccountView(HomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccountView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
