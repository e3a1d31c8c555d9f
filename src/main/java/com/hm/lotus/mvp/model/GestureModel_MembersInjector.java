/*
 * Injects Gson and Application into a GestureModel that has already been built. injectMembers
 * reads both stored providers and routes each value through a static setter, Gson before
 * Application. GestureModel_Factory calls the same static setters directly, so a change to either
 * field must be reflected here.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureModel_MembersInjector implements MembersInjector<GestureModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GestureModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GestureModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GestureModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GestureModel instance) {
    // A fresh get() is made on each call, so injecting twice may replace the earlier objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GestureModel instance, Gson mGson) {
    // The field is assigned directly, so it cannot be private in GestureModel.
    instance.mGson = mGson;
  }

  public static void injectMApplication(GestureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
