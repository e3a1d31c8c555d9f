/*
 * Supplies SafetyManagementModel instances to Dagger. Each get constructs a new model from the
 * repository manager provider and then fills its Gson and Application fields through
 * SafetyManagementModel_MembersInjector's static setters. Since the providers are queried on each
 * call, every model receives whatever they produce at that moment.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyManagementModel_Factory implements Factory<SafetyManagementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SafetyManagementModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SafetyManagementModel get() {
    // Fields are set only after the constructor returns, so the constructor must not touch mGson
    // or mApplication.
    SafetyManagementModel instance = new SafetyManagementModel(repositoryManagerProvider.get());
    SafetyManagementModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SafetyManagementModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Same result as calling the constructor with these three providers.
   */
  public static SafetyManagementModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SafetyManagementModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without injection, so both mGson and mApplication remain null on the result.
   */
  public static SafetyManagementModel newSafetyManagementModel(
      IRepositoryManager repositoryManager) {
    return new SafetyManagementModel(repositoryManager);
  }
}
