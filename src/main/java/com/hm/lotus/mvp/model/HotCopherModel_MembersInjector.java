/*
 * Populates Gson and Application on a HotCopherModel that already exists. injectMembers asks each
 * stored provider for a value and passes it to a static setter, Gson first. HotCopherModel_Factory
 * calls the same setters without an injector instance, so a field rename must be made in both
 * places.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotCopherModel_MembersInjector implements MembersInjector<HotCopherModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HotCopherModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HotCopherModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HotCopherModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HotCopherModel instance) {
    // Provider values are fetched on every call, not cached by this class.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HotCopherModel instance, Gson mGson) {
    // The field is assigned directly, so HotCopherModel must expose it at package level or wider.
    instance.mGson = mGson;
  }

  public static void injectMApplication(HotCopherModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
