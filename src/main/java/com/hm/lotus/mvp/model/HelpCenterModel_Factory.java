/*
 * Creates HelpCenterModel instances in two stages. First the constructor receives the repository
 * manager. Then HelpCenterModel_MembersInjector's static setters write Gson and Application. All
 * three providers are captured once and queried again on each get(), so every call yields a
 * separate model. create() builds the factory. newHelpCenterModel() constructs a model without the
 * field step.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterModel_Factory implements Factory<HelpCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HelpCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HelpCenterModel get() {
    // Fields are injected only after this constructor returns, so they are null during
    // construction.
    HelpCenterModel instance = new HelpCenterModel(repositoryManagerProvider.get());
    HelpCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HelpCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // The model is returned only after both fields are set, so callers of get() receive it with
    // mGson and mApplication filled.
    return instance;
  }

  public static HelpCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HelpCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers using this must inject mGson and mApplication themselves, or the fields stay null.
   */
  public static HelpCenterModel newHelpCenterModel(IRepositoryManager repositoryManager) {
    return new HelpCenterModel(repositoryManager);
  }
}
