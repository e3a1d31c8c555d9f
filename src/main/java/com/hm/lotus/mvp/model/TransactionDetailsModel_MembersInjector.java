/*
 * Fills Gson and Application on a TransactionDetailsModel that has already been constructed.
 * injectMembers draws both values from the stored providers, and TransactionDetailsModel_Factory
 * calls the static setters itself right after construction.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailsModel_MembersInjector
    implements MembersInjector<TransactionDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TransactionDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TransactionDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TransactionDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsModel instance) {
    // Each call asks both providers once, so repeated injection can replace earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TransactionDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A simple field assignment, which needs mApplication in TransactionDetailsModel to remain
   * accessible from this package.
   */
  public static void injectMApplication(TransactionDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
