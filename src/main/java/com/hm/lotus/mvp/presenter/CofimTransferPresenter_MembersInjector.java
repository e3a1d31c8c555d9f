/*
 * Fills the three injected fields of a CofimTransferPresenter: the error handler, app manager and
 * application. injectMembers takes one value from each stored provider and hands it to a static
 * setter. The setter assigns the field directly, which works only because the field is
 * package-visible and this class shares the presenter's package. The setters do not check for null
 * and do not guard against repeated calls, so a second injection overwrites the earlier values.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CofimTransferPresenter_MembersInjector implements MembersInjector<CofimTransferPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CofimTransferPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Keeps the providers without reading them. Each is read once per injectMembers call.
   */
  public static MembersInjector<CofimTransferPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CofimTransferPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CofimTransferPresenter instance) {
    // Each injection is an independent assignment, so their order has no effect. Every provider is
    // queried once per call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The factory shares these static setters too. A null argument is stored as is, without a check.
   */
  public static void injectMErrorHandler(CofimTransferPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Overwrites any previous app manager, exactly as the other two setters do for their fields.
   */
  public static void injectMAppManager(CofimTransferPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The factory's get() also calls this directly after construction, without building an injector.
   */
  public static void injectMApplication(CofimTransferPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
