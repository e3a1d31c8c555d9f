/*
 * Assigns the error handler, app manager and application fields of SignInRulesPresenter.
 * injectMembers() reads each value from its stored Provider. The static inject methods accept
 * ready values, and SignInRulesPresenter_Factory calls them right after constructing a presenter.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignInRulesPresenter_MembersInjector implements MembersInjector<SignInRulesPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SignInRulesPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Static equivalent of the constructor. The providers are kept for later injectMembers() calls.
   */
  public static MembersInjector<SignInRulesPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SignInRulesPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignInRulesPresenter instance) {
    // Each value is read fresh from its provider. The assignment order matches the factory's
    // get(): error handler, app manager, application.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(SignInRulesPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the presenter's package-visible field directly, with no null check.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SignInRulesPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SignInRulesPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
