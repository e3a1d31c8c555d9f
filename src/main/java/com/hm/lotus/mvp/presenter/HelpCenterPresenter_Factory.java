/*
 * Builds HelpCenterPresenter for Dagger. It holds five Providers, two for the constructor's model
 * and view and three for the annotated error handler, app manager and application fields. get()
 * constructs the presenter and then fills those fields through
 * HelpCenterPresenter_MembersInjector's static setters. Every call yields a new presenter and
 * queries each provider again.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.HelpCenterContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  private final Provider<HelpCenterContract.Model> modelProvider;

  private final Provider<HelpCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HelpCenterPresenter_Factory(
      Provider<HelpCenterContract.Model> modelProvider,
      Provider<HelpCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The instance must exist before the setters can write its fields. They run in the order error
   * handler, app manager, application, and no presenter code runs in between.
   */
  @Override
  public HelpCenterPresenter get() {
    HelpCenterPresenter instance = new HelpCenterPresenter(modelProvider.get(), rootViewProvider.get());
    HelpCenterPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HelpCenterPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HelpCenterPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor, taking the same providers in the same order.
   */
  public static HelpCenterPresenter_Factory create(
      Provider<HelpCenterContract.Model> modelProvider,
      Provider<HelpCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new HelpCenterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter without field injection. Its error handler, app manager and application
   * stay null, so getHelpList would subscribe with a null error handler.
   */
  public static HelpCenterPresenter newHelpCenterPresenter(HelpCenterContract.Model model, HelpCenterContract.View rootView) {
    return new HelpCenterPresenter(model, rootView);
  }
}
