/*
 * Produces a fully wired GestureModel on every get(). The constructor receives the repository
 * manager first; then GestureModel_MembersInjector's static setters write Gson and Application.
 * The three providers are stored at construction and queried once per get(). create() is the
 * static entry point for building the factory. newGestureModel() builds a model without field
 * injection.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GestureModel_Factory implements Factory<GestureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GestureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GestureModel get() {
    // Construction has to come before the two field writes, so the model cannot use mGson or
    // mApplication inside its constructor.
    GestureModel instance = new GestureModel(repositoryManagerProvider.get());
    GestureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GestureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GestureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GestureModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model keeps null mGson and mApplication until an injector fills them.
   */
  public static GestureModel newGestureModel(IRepositoryManager repositoryManager) {
    return new GestureModel(repositoryManager);
  }
}
