/*
 * Sets the three injected fields on an existing MarketPresenter. injectMembers pulls one value
 * from each stored provider and passes it to the matching static setter. MarketPresenter_Factory
 * calls those same setters directly after construction. The setters write the presenter's
 * package-private fields, which only works from this same package.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarketPresenter_MembersInjector implements MembersInjector<MarketPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Only stores the providers. No values are fetched until injectMembers runs.
   */
  public static MembersInjector<MarketPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Sets the fields in a fixed order: error handler, app manager, application. Each call fetches
   * fresh values from the providers.
   */
  @Override
  public void injectMembers(MarketPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the value exactly as given, null included, with no check.
   */
  public static void injectMErrorHandler(
      MarketPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(MarketPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(MarketPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
