/*
 * Builds ForgotPasswordPresenter for Dagger. It keeps one Provider per dependency: model, view,
 * error handler, app manager and application. get() calls the constructor with model and view and
 * then fills the three annotated fields through the static setters of
 * ForgotPasswordPresenter_MembersInjector. Every get() call asks each provider again and returns a
 * new presenter.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.ForgotPasswordContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<ForgotPasswordContract.Model> modelProvider;

  private final Provider<ForgotPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgotPasswordPresenter_Factory(
      Provider<ForgotPasswordContract.Model> modelProvider,
      Provider<ForgotPasswordContract.View> rootViewProvider,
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
   * The constructor must run first because the setters write into the new instance. The fields are
   * then set in this order: error handler, app manager, application. No presenter method runs
   * before the instance is returned.
   */
  @Override
  public ForgotPasswordPresenter get() {
    ForgotPasswordPresenter instance = new ForgotPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    ForgotPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ForgotPasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ForgotPasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking the same five providers in the same order.
   */
  public static ForgotPasswordPresenter_Factory create(
      Provider<ForgotPasswordContract.Model> modelProvider,
      Provider<ForgotPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ForgotPasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter from a ready model and view without field injection, so mErrorHandler,
   * mAppManager and mApplication stay null unless they are set another way.
   */
  public static ForgotPasswordPresenter newForgotPasswordPresenter(ForgotPasswordContract.Model model, ForgotPasswordContract.View rootView) {
    return new ForgotPasswordPresenter(model, rootView);
  }
}
