/*
 * Creates SignInRulesModel instances for Dagger. The repository manager provider feeds the
 * constructor, and SignInRulesModel_MembersInjector's static setters then write the Gson and
 * Application values. All three providers are asked again on every get, so each new model reflects
 * what they return at that time.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInRulesModel_Factory implements Factory<SignInRulesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignInRulesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignInRulesModel get() {
    // Construction happens before injection, so both fields are null during the SignInRulesModel
    // constructor.
    SignInRulesModel instance = new SignInRulesModel(repositoryManagerProvider.get());
    SignInRulesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SignInRulesModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with identical behavior.
   */
  public static SignInRulesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SignInRulesModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so the returned model's injected fields stay null.
   */
  public static SignInRulesModel newSignInRulesModel(IRepositoryManager repositoryManager) {
    return new SignInRulesModel(repositoryManager);
  }
}
