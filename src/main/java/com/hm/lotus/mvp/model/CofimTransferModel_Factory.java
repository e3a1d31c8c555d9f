/*
 * Supplies CofimTransferModel instances: get() builds the model from the provided repository
 * manager, then injects Gson and Application through the static setters of
 * CofimTransferModel_MembersInjector, so those fields exist only after construction finishes.
 * create bundles the three providers into a factory; newCofimTransferModel offers constructor
 * injection alone, with both fields left null.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CofimTransferModel_Factory implements Factory<CofimTransferModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CofimTransferModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CofimTransferModel get() {
    // A fresh model is made each time get() runs, and the providers are queried again as well, so
    // repeated calls may or may not share the same Gson or Application.
    CofimTransferModel instance = new CofimTransferModel(repositoryManagerProvider.get());
    CofimTransferModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CofimTransferModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CofimTransferModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CofimTransferModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CofimTransferModel newCofimTransferModel(IRepositoryManager repositoryManager) {
    return new CofimTransferModel(repositoryManager);
  }
}
