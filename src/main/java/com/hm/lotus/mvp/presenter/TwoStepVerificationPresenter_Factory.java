/*
 * Builds TwoStepVerificationPresenter instances under Dagger's Factory contract. It holds five
 * providers. get() constructs the presenter from the model and view providers, then sets its
 * mErrorHandler, mAppManager and mApplication fields. It does this through
 * TwoStepVerificationPresenter_MembersInjector's static setters, in that order. create() is a
 * static wrapper around the constructor. newTwoStepVerificationPresenter() builds a presenter
 * whose injected fields stay null.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.TwoStepVerificationContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TwoStepVerificationPresenter_Factory implements Factory<TwoStepVerificationPresenter> {
  /**
   * Asked on every get(), so sharing of the model between presenters is decided by this provider,
   * not here.
   */
  private final Provider<TwoStepVerificationContract.Model> modelProvider;

  private final Provider<TwoStepVerificationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TwoStepVerificationPresenter_Factory(
      Provider<TwoStepVerificationContract.Model> modelProvider,
      Provider<TwoStepVerificationContract.View> rootViewProvider,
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
  public TwoStepVerificationPresenter get() {
    // The constructor runs first, because the field setters need an instance. If any provider
    // throws, no presenter is returned. The handler must be set before upCloud or downloadCloud
    // run, since their subscribers read it at subscribe time.
    TwoStepVerificationPresenter instance = new TwoStepVerificationPresenter(modelProvider.get(), rootViewProvider.get());
    TwoStepVerificationPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TwoStepVerificationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    TwoStepVerificationPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TwoStepVerificationPresenter_Factory create(
      Provider<TwoStepVerificationContract.Model> modelProvider,
      Provider<TwoStepVerificationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TwoStepVerificationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Skips field injection. A caller must set the three fields itself before starting a request.
   */
  public static TwoStepVerificationPresenter newTwoStepVerificationPresenter(
      TwoStepVerificationContract.Model model, TwoStepVerificationContract.View rootView) {
    return new TwoStepVerificationPresenter(model, rootView);
  }
}
