/*
 * Sets the three field-injected dependencies of SafetyManagementPresenter: its error handler, app
 * manager and application. The instance form reads each value from its Provider in
 * injectMembers(). The static inject methods take ready values, and
 * SafetyManagementPresenter_Factory also calls them right after construction.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SafetyManagementPresenter_MembersInjector implements MembersInjector<SafetyManagementPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SafetyManagementPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Static entry point that is equivalent to the constructor. It keeps the three providers for
   * later injectMembers() calls.
   */
  public static MembersInjector<SafetyManagementPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SafetyManagementPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SafetyManagementPresenter instance) {
    // Each call pulls a new value from every provider before assigning it, so a provider that
    // creates objects gives each instance its own copy.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(SafetyManagementPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Assigns the field directly with no null check, so passing null leaves the field null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SafetyManagementPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SafetyManagementPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
