/*
 * Creates MarketModel instances for Dagger in two steps. It runs the constructor with the
 * repository manager from its provider, then hands the new object to MarketModel_MembersInjector's
 * static setters for the Gson and Application fields. Each get produces a fresh MarketModel.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketModel_Factory implements Factory<MarketModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MarketModel get() {
    // Construction precedes field assignment, so code in the MarketModel constructor must not rely
    // on mGson or mApplication.
    MarketModel instance = new MarketModel(repositoryManagerProvider.get());
    MarketModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MarketModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MarketModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MarketModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without running any field injection, which leaves both injected fields null.
   */
  public static MarketModel newMarketModel(IRepositoryManager repositoryManager) {
    return new MarketModel(repositoryManager);
  }
}
