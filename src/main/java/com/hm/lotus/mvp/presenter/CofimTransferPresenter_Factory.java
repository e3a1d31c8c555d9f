/*
 * Creates CofimTransferPresenter objects for dependency injection from five providers. The model
 * and view providers feed the constructor. The error handler, app manager and application are set
 * afterwards through the static setters of CofimTransferPresenter_MembersInjector.
 * newCofimTransferPresenter builds a presenter with the constructor alone and sets none of those
 * fields.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.CofimTransferContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CofimTransferPresenter: first the constructor with model and view, then the three
 * field injections.
 */
public final class CofimTransferPresenter_Factory implements Factory<CofimTransferPresenter> {
  private final Provider<CofimTransferContract.Model> modelProvider;

  private final Provider<CofimTransferContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CofimTransferPresenter_Factory(
      Provider<CofimTransferContract.Model> modelProvider,
      Provider<CofimTransferContract.View> rootViewProvider,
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
  public CofimTransferPresenter get() {
    // Every provider is called again on each get(), so each call yields a new presenter unless an
    // enclosing scope caches it.
    CofimTransferPresenter instance =
        new CofimTransferPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection happens only after construction, so the constructor itself cannot use
    // mErrorHandler, mAppManager or mApplication.
    CofimTransferPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CofimTransferPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CofimTransferPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // By this point all five dependencies of the presenter are set.
    return instance;
  }

  /**
   * Only wraps the five providers in a new factory. None of them is read until get(), so they may
   * still be unready when create is called.
   */
  public static CofimTransferPresenter_Factory create(
      Provider<CofimTransferContract.Model> modelProvider,
      Provider<CofimTransferContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CofimTransferPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Constructs the presenter without field injection, so mErrorHandler, mAppManager and
   * mApplication stay null unless the caller sets them, for example through the members injector.
   */
  public static CofimTransferPresenter newCofimTransferPresenter(
      CofimTransferContract.Model model, CofimTransferContract.View rootView) {
    return new CofimTransferPresenter(model, rootView);
  }
}
