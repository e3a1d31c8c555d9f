/*
 * Builds SignInRulesPresenter... wait
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.SafetyManagementContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SafetyManagementPresenter_Factory implements Factory<SafetyManagementPresenter> {
  /**
   * The providers are only read inside get(), so each call pulls current values from them, and the
   * factory itself never stores a presenter.
   */
  private final Provider<SafetyManagementContract.Model> modelProvider;

  private final Provider<SafetyManagementContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SafetyManagementPresenter_Factory(Provider<SafetyManagementContract.Model> modelProvider,
      Provider<SafetyManagementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SafetyManagementPresenter get() {
    // Every get() builds a new presenter. Field injection has to come after construction because
    // the setters need the finished instance.
    SafetyManagementPresenter instance = new SafetyManagementPresenter(modelProvider.get(), rootViewProvider.get());
    // The three fields are set in this order: error handler, app manager, application. This is the
    // same order used by the members injector's injectMembers().
    SafetyManagementPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SafetyManagementPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SafetyManagementPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SafetyManagementPresenter_Factory create(
      Provider<SafetyManagementContract.Model> modelProvider,
      Provider<SafetyManagementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SafetyManagementPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so the error handler, app manager and application stay null
   * unless the caller injects them separately.
   */
  public static SafetyManagementPresenter newSafetyManagementPresenter(
      SafetyManagementContract.Model model, SafetyManagementContract.View rootView) {
    return new SafetyManagementPresenter(model, rootView);
  }
}
