/*
 * Produces ForgotPasswordModel instances: get() constructs the model with the repository manager
 * from its provider and then writes Gson and Application through the static setters of
 * ForgotPasswordModel_MembersInjector, so those fields are filled only once the constructor has
 * returned. create wraps the three providers in a new factory, and newForgotPasswordModel uses the
 * constructor alone, leaving both fields null.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordModel_Factory implements Factory<ForgotPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgotPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ForgotPasswordModel get() {
    // Each get() yields a new model and queries all three providers again; whether objects are
    // shared depends on how those providers are bound.
    ForgotPasswordModel instance = new ForgotPasswordModel(repositoryManagerProvider.get());
    ForgotPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ForgotPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ForgotPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ForgotPasswordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ForgotPasswordModel newForgotPasswordModel(IRepositoryManager repositoryManager) {
    return new ForgotPasswordModel(repositoryManager);
  }
}
