/*
 * Injects Gson and Application into an existing CofimTransferModel. injectMembers reads each
 * provider once per call and passes the values to the static setters, which
 * CofimTransferModel_Factory also calls right after constructing the model. The setters assign the
 * package-private fields directly, so this class depends on sharing the model's package and on the
 * field names staying as they are.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CofimTransferModel_MembersInjector implements MembersInjector<CofimTransferModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CofimTransferModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CofimTransferModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CofimTransferModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CofimTransferModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CofimTransferModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CofimTransferModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
