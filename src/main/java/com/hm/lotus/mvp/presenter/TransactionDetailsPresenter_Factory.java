/*
 * Builds TransactionDetailsPresenter instances as a Dagger Factory. Five providers are stored: the
 * model, the view, the error handler, the app manager and the application. get() passes the first
 * two to the constructor and then sets the other three through
 * TransactionDetailsPresenter_MembersInjector. create() is the static constructor for the factory,
 * and newTransactionDetailsPresenter() builds a presenter with no field injection.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.TransactionDetailsContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransactionDetailsPresenter_Factory implements Factory<TransactionDetailsPresenter> {
  /**
   * Providers are held rather than values, so each get() asks them again instead of reusing one
   * object.
   */
  private final Provider<TransactionDetailsContract.Model> modelProvider;

  private final Provider<TransactionDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TransactionDetailsPresenter_Factory(Provider<TransactionDetailsContract.Model> modelProvider,
      Provider<TransactionDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TransactionDetailsPresenter get() {
    // A new presenter is made on every call. The field setters that follow need the constructed
    // instance.
    TransactionDetailsPresenter instance = new TransactionDetailsPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is set first because the presenter's subscribers read it. Then come the
    // app manager and the application.
    TransactionDetailsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TransactionDetailsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    TransactionDetailsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TransactionDetailsPresenter_Factory create(
      Provider<TransactionDetailsContract.Model> modelProvider,
      Provider<TransactionDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TransactionDetailsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so the error handler, app manager and application remain null
   * until they are set some other way.
   */
  public static TransactionDetailsPresenter newTransactionDetailsPresenter(
      TransactionDetailsContract.Model model, TransactionDetailsContract.View rootView) {
    return new TransactionDetailsPresenter(model, rootView);
  }
}
