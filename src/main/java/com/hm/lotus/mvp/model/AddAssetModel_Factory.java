/*
 * Produces AddAssetModel instances: get() runs the constructor with the repository manager from
 * its provider and only then sets Gson and Application through the static setters of
 * AddAssetModel_MembersInjector, so those fields are still null while the constructor body runs.
 * create stores the three providers; newAddAssetModel skips field injection entirely.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAssetModel_Factory implements Factory<AddAssetModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddAssetModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddAssetModel get() {
    AddAssetModel instance = new AddAssetModel(repositoryManagerProvider.get());
    AddAssetModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddAssetModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Returns a new object on each call; any sharing across one screen comes from the scope the
    // model is bound in, not from this factory.
    return instance;
  }

  public static AddAssetModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddAssetModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddAssetModel newAddAssetModel(IRepositoryManager repositoryManager) {
    return new AddAssetModel(repositoryManager);
  }
}
