/*
 * Creates CloudBackupModel objects: get() constructs one with the repository manager from its
 * provider, then sets Gson and Application via the static setters in
 * CloudBackupModel_MembersInjector before returning it, so callers never receive it with those
 * fields unset. create simply holds the three providers; newCloudBackupModel calls the constructor
 * alone and leaves both fields null.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudBackupModel_Factory implements Factory<CloudBackupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CloudBackupModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CloudBackupModel get() {
    // Constructor injection runs before field injection, so the constructor can rely on the
    // repository manager but not on Gson or Application.
    CloudBackupModel instance = new CloudBackupModel(repositoryManagerProvider.get());
    CloudBackupModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CloudBackupModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CloudBackupModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CloudBackupModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CloudBackupModel newCloudBackupModel(IRepositoryManager repositoryManager) {
    return new CloudBackupModel(repositoryManager);
  }
}
