/*
 * Builds TransferHistoryPresenter instances under Dagger's Factory contract. The constructor
 * stores five providers. Each get() call pulls a model and a view to construct the presenter. It
 * then pulls an error handler, an app manager and an application and writes them into the
 * presenter through the static setters of TransferHistoryPresenter_MembersInjector. create() only
 * wraps the same five providers. newTransferHistoryPresenter() builds a presenter without setting
 * those three fields.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.TransferHistoryContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransferHistoryPresenter_Factory implements Factory<TransferHistoryPresenter> {
  /**
   * Supplies the first constructor argument; it is asked again on every get(), never cached here.
   */
  private final Provider<TransferHistoryContract.Model> modelProvider;

  private final Provider<TransferHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TransferHistoryPresenter_Factory(
      Provider<TransferHistoryContract.Model> modelProvider,
      Provider<TransferHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TransferHistoryPresenter get() {
    // Construction must come first, because the three field setters below need an existing
    // instance. Every get() calls all five providers again, so whether two presenters share a
    // model or handler depends only on the providers supplied.
    TransferHistoryPresenter instance = new TransferHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    TransferHistoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TransferHistoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    TransferHistoryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TransferHistoryPresenter_Factory create(
      Provider<TransferHistoryContract.Model> modelProvider,
      Provider<TransferHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TransferHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * The returned presenter keeps mErrorHandler, mAppManager and mApplication unset until a caller
   * injects them, for example through the members injector.
   */
  public static TransferHistoryPresenter newTransferHistoryPresenter(TransferHistoryContract.Model model,
      TransferHistoryContract.View rootView) {
    return new TransferHistoryPresenter(model, rootView);
  }
}
