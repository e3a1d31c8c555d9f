/*
 * Builds a fully injected HotCopherPresenter on each get(). The model and view providers feed the
 * constructor, then the error handler, app manager and Application are written through the static
 * setters of HotCopherPresenter_MembersInjector. Values are fetched from the providers at each
 * call, and each call constructs a new presenter. The static create method only wraps the
 * constructor.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.HotCopherContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotCopherPresenter_Factory implements Factory<HotCopherPresenter> {
  private final Provider<HotCopherContract.Model> modelProvider;

  private final Provider<HotCopherContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HotCopherPresenter_Factory(Provider<HotCopherContract.Model> modelProvider,
      Provider<HotCopherContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HotCopherPresenter get() {
    // The three injected fields are null until the lines below run, so the presenter's constructor
    // cannot use them.
    HotCopherPresenter instance = new HotCopherPresenter(modelProvider.get(), rootViewProvider.get());
    HotCopherPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HotCopherPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HotCopherPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HotCopherPresenter_Factory create(Provider<HotCopherContract.Model> modelProvider,
      Provider<HotCopherContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    return new HotCopherPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  // Skips field injection: the returned presenter has a null error handler, app manager and
  // Application until something fills them.
  public static HotCopherPresenter newHotCopherPresenter(HotCopherContract.Model model,
      HotCopherContract.View rootView) {
    return new HotCopherPresenter(model, rootView);
  }
}
