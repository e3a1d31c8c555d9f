/*
 * Creates InviteFriendPresenter objects for Dagger. get() asks the model and view providers for
 * the two constructor arguments, then asks the remaining three providers and assigns their values
 * through InviteFriendPresenter_MembersInjector's static methods, returning the presenter only
 * after all five values are in place. No presenter is cached, so each get() yields a distinct
 * instance.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.InviteFriendContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an InviteFriendPresenter: the constructor takes model and view, the three remaining
 * fields are injected afterwards.
 */
public final class InviteFriendPresenter_Factory implements Factory<InviteFriendPresenter> {
  /**
   * Read on every get(); none is called at construction time.
   */
  private final Provider<InviteFriendContract.Model> modelProvider;

  private final Provider<InviteFriendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteFriendPresenter_Factory(
      Provider<InviteFriendContract.Model> modelProvider,
      Provider<InviteFriendContract.View> rootViewProvider,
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
  public InviteFriendPresenter get() {
    // Field writes follow the constructor, so the constructor itself cannot rely on the error
    // handler, app manager or application from this factory.
    InviteFriendPresenter instance =
        new InviteFriendPresenter(modelProvider.get(), rootViewProvider.get());
    InviteFriendPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InviteFriendPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    InviteFriendPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the five providers in a new factory.
   */
  public static InviteFriendPresenter_Factory create(
      Provider<InviteFriendContract.Model> modelProvider,
      Provider<InviteFriendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new InviteFriendPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Leaves the three injected fields as the constructor set them; a caller using this path has to
   * inject them separately.
   */
  public static InviteFriendPresenter newInviteFriendPresenter(
      InviteFriendContract.Model model, InviteFriendContract.View rootView) {
    return new InviteFriendPresenter(model, rootView);
  }
}
