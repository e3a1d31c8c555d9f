/*
 * Sets the three injected fields on an existing MessageCenterPresenter. injectMembers takes one
 * value from each stored provider and passes it to the matching static setter.
 * MessageCenterPresenter_Factory uses the same setters right after construction. The setters
 * assign package-private fields directly, so this class depends on sharing the presenter's
 * package.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageCenterPresenter_MembersInjector
    implements MembersInjector<MessageCenterPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageCenterPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Only stores the providers. Values are fetched on each injectMembers call.
   */
  public static MembersInjector<MessageCenterPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageCenterPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Fills the fields in a fixed order: error handler, app manager, application. Each provider is
   * queried once per call.
   */
  @Override
  public void injectMembers(MessageCenterPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns whatever value is passed, null included.
   */
  public static void injectMErrorHandler(
      MessageCenterPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      MessageCenterPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      MessageCenterPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
