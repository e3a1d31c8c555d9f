/*
 * Fills in the three field-injected dependencies of TransactionDetailsPresenter. injectMembers()
 * reads the error handler, app manager and application from their Providers and passes each one to
 * a static setter. The static setters are also called directly by
 * TransactionDetailsPresenter_Factory after construction.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransactionDetailsPresenter_MembersInjector implements MembersInjector<TransactionDetailsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TransactionDetailsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Static equivalent of the constructor. It stores the three providers for later injectMembers()
   * calls.
   */
  public static MembersInjector<TransactionDetailsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TransactionDetailsPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsPresenter instance) {
    // Every call pulls a new value from each provider, in the same order as the factory's get().
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(TransactionDetailsPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain field assignment with no null check. A null argument leaves the field null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(TransactionDetailsPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(TransactionDetailsPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
