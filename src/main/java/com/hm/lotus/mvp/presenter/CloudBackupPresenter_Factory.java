/*
 * Assembles a CloudBackupPresenter for Dagger from five providers. get() pulls the model and view
 * and passes them to the constructor, then pulls the error handler, app manager and application
 * and writes them through CloudBackupPresenter_MembersInjector's static setters before returning
 * the presenter. Every get() asks all five providers again and builds a new presenter, so whether
 * two presenters share a model, view or handler depends only on what the providers return.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.CloudBackupContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CloudBackupPresenter: first the constructor with model and view, then the three field
 * injections.
 */
public final class CloudBackupPresenter_Factory implements Factory<CloudBackupPresenter> {
  /**
   * The model and view providers feed the constructor; the other three feed the field writes that
   * follow it.
   */
  private final Provider<CloudBackupContract.Model> modelProvider;

  private final Provider<CloudBackupContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public CloudBackupPresenter_Factory(
      Provider<CloudBackupContract.Model> modelProvider,
      Provider<CloudBackupContract.View> rootViewProvider,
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
  public CloudBackupPresenter get() {
    // The constructor runs before the three assignments below, so inside it this factory has not
    // yet set mErrorHandler, mAppManager or mApplication.
    CloudBackupPresenter instance =
        new CloudBackupPresenter(modelProvider.get(), rootViewProvider.get());
    CloudBackupPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CloudBackupPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CloudBackupPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static CloudBackupPresenter_Factory create(
      Provider<CloudBackupContract.Model> modelProvider,
      Provider<CloudBackupContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new CloudBackupPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Builds the presenter from a ready model and view but sets none of the three injected fields,
   * so they stay as the constructor left them unless the caller injects them afterwards.
   */
  public static CloudBackupPresenter newCloudBackupPresenter(
      CloudBackupContract.Model model, CloudBackupContract.View rootView) {
    return new CloudBackupPresenter(model, rootView);
  }
}
