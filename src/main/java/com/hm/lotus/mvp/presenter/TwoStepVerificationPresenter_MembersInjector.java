/*
 * Fills the three field-injected members of an existing TwoStepVerificationPresenter.
 * injectMembers() pulls one value from each stored provider and passes each value to its static
 * setter. TwoStepVerificationPresenter_Factory.get() calls the same static setters after
 * construction, so both paths write the fields in the same way. The presenter's own onDestroy()
 * later sets all three fields back to null.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TwoStepVerificationPresenter_MembersInjector implements MembersInjector<TwoStepVerificationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public TwoStepVerificationPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TwoStepVerificationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new TwoStepVerificationPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TwoStepVerificationPresenter instance) {
    // Providers are queried on every call. Re-injecting an instance after onDestroy() fills the
    // cleared fields again.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field that ErrorHandleSubscriber instances receive when the presenter starts a
   * request. There is no null check.
   */
  public static void injectMErrorHandler(TwoStepVerificationPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(TwoStepVerificationPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(TwoStepVerificationPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
