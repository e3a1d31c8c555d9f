/*
 * Supplies HotCopherModel objects through get(). The model is constructed with the repository
 * manager from its provider. Then HotCopherModel_MembersInjector's static setters inject Gson and
 * Application. The three providers are stored once and queried on each get(), so each call returns
 * a new model. create() is the static factory builder. newHotCopherModel() constructs without the
 * field step.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotCopherModel_Factory implements Factory<HotCopherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HotCopherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HotCopherModel get() {
    // Construction precedes field injection, so HotCopherModel's constructor sees null fields.
    HotCopherModel instance = new HotCopherModel(repositoryManagerProvider.get());
    HotCopherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HotCopherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // The instance is returned with both fields set from this call's provider values.
    return instance;
  }

  public static HotCopherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HotCopherModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result has null mGson and mApplication until an injector runs on it.
   */
  public static HotCopherModel newHotCopherModel(IRepositoryManager repositoryManager) {
    return new HotCopherModel(repositoryManager);
  }
}
