/*
 * Builds MarketPresenter instances for Dagger. get() first constructs the presenter from the model
 * and view providers, then fills its three fields through the static setters of
 * MarketPresenter_MembersInjector. Each get() call asks every provider again, so whether instances
 * are shared depends on the providers passed in. create only wraps the providers.
 * newMarketPresenter calls the constructor alone.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.MarketContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketPresenter_Factory implements Factory<MarketPresenter> {
  private final Provider<MarketContract.Model> modelProvider;

  private final Provider<MarketContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketPresenter_Factory(
      Provider<MarketContract.Model> modelProvider,
      Provider<MarketContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Constructor arguments are resolved before field values. The presenter's fields stay null until
   * the three inject calls below return, so the constructor must not use them.
   */
  @Override
  public MarketPresenter get() {
    MarketPresenter instance =
        new MarketPresenter(modelProvider.get(), rootViewProvider.get());
    MarketPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MarketPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MarketPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the five providers unchanged. No provider is queried until
   * get() is called.
   */
  public static MarketPresenter_Factory create(
      Provider<MarketContract.Model> modelProvider,
      Provider<MarketContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Constructs the presenter without field injection. The error handler, app manager and
   * application remain null unless the caller injects them afterwards.
   */
  public static MarketPresenter newMarketPresenter(
      MarketContract.Model model, MarketContract.View rootView) {
    return new MarketPresenter(model, rootView);
  }
}
