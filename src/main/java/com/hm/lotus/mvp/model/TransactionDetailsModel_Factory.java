/*
 * Builds TransactionDetailsModel instances for Dagger. Each get passes the repository manager from
 * its provider into the constructor, then uses TransactionDetailsModel_MembersInjector's static
 * setters to fill Gson and Application. No instance is cached here, and each call returns a new
 * model built from whatever the providers return at that point.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDetailsModel_Factory implements Factory<TransactionDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TransactionDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TransactionDetailsModel get() {
    // The constructor runs before either field is assigned, so it must not depend on mGson or
    // mApplication.
    TransactionDetailsModel instance = new TransactionDetailsModel(repositoryManagerProvider.get());
    TransactionDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TransactionDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the public constructor with the same three providers.
   */
  public static TransactionDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TransactionDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, so both mGson and mApplication are null on the returned model.
   */
  public static TransactionDetailsModel newTransactionDetailsModel(
      IRepositoryManager repositoryManager) {
    return new TransactionDetailsModel(repositoryManager);
  }
}
