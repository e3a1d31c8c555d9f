/*
 * Builds SignInRulesPresenter instances as a Dagger Factory. It holds a Provider for the model,
 * the view and the three field dependencies. get() first constructs the presenter from the model
 * and view, then fills the error handler, app manager and application through
 * SignInRulesPresenter_MembersInjector. create() builds the factory statically, and
 * newSignInRulesPresenter() constructs a presenter without field injection.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.SignInRulesContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignInRulesPresenter_Factory implements Factory<SignInRulesPresenter> {
  /**
   * The providers are stored as given and only read when get() runs, so their values are resolved
   * at creation time, not when the factory is built.
   */
  private final Provider<SignInRulesContract.Model> modelProvider;

  private final Provider<SignInRulesContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SignInRulesPresenter_Factory(Provider<SignInRulesContract.Model> modelProvider,
      Provider<SignInRulesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignInRulesPresenter get() {
    // A fresh presenter comes from every get(). The setters below need this instance, so
    // construction must come first.
    SignInRulesPresenter instance = new SignInRulesPresenter(modelProvider.get(), rootViewProvider.get());
    // Without these calls the presenter's subscribers would receive a null error handler, because
    // the constructor does not set it.
    SignInRulesPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SignInRulesPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SignInRulesPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SignInRulesPresenter_Factory create(
      Provider<SignInRulesContract.Model> modelProvider,
      Provider<SignInRulesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SignInRulesPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Returns a presenter whose three injected fields are still null. Any caller using this must set
   * them itself.
   */
  public static SignInRulesPresenter newSignInRulesPresenter(SignInRulesContract.Model model,
      SignInRulesContract.View rootView) {
    return new SignInRulesPresenter(model, rootView);
  }
}
