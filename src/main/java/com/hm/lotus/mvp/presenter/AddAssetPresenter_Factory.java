package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.AddAssetContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAssetPresenter_Factory implements Factory<AddAssetPresenter> {
  private final Provider<AddAssetContract.Model> modelProvider;

  private final Provider<AddAssetContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public AddAssetPresenter_Factory(
      Provider<AddAssetContract.Model> modelProvider,
      Provider<AddAssetContract.View> rootViewProvider,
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
  public AddAssetPresenter get() {
    // The constructor needs only the model and view; the other three dependencies arrive as
    // fields, so they can only be set once the instance exists.
    AddAssetPresenter instance =
        new AddAssetPresenter(modelProvider.get(), rootViewProvider.get());
    AddAssetPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddAssetPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    AddAssetPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddAssetPresenter_Factory create(
      Provider<AddAssetContract.Model> modelProvider,
      Provider<AddAssetContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new AddAssetPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  public static AddAssetPresenter newAddAssetPresenter(
      AddAssetContract.Model model, AddAssetContract.View rootView) {
    return new AddAssetPresenter(model, rootView);
  }
}
