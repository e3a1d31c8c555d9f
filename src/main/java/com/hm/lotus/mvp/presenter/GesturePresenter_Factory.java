/*
 * Builds GesturePresenter for Dagger from five Providers: model and view for the constructor, plus
 * error handler, app manager and application for the annotated fields. The fields are filled
 * through GesturePresenter_MembersInjector's static setters. Each get() asks every provider again
 * and returns a new presenter.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.GestureContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GesturePresenter_Factory implements Factory<GesturePresenter> {
  private final Provider<GestureContract.Model> modelProvider;

  private final Provider<GestureContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public GesturePresenter_Factory(
      Provider<GestureContract.Model> modelProvider,
      Provider<GestureContract.View> rootViewProvider,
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
   * Construction must come first, since the setters need an instance. Injection then follows the
   * fixed order: error handler, app manager, application.
   */
  @Override
  public GesturePresenter get() {
    GesturePresenter instance = new GesturePresenter(modelProvider.get(), rootViewProvider.get());
    GesturePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GesturePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    GesturePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static GesturePresenter_Factory create(
      Provider<GestureContract.Model> modelProvider,
      Provider<GestureContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new GesturePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely. A presenter made this way keeps mErrorHandler, mAppManager and
   * mApplication null unless someone sets them.
   */
  public static GesturePresenter newGesturePresenter(GestureContract.Model model, GestureContract.View rootView) {
    return new GesturePresenter(model, rootView);
  }
}
