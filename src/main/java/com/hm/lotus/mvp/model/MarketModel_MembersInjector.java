/*
 * Sets the Gson and Application fields on an existing MarketModel. The providers are stored for
 * injectMembers, while the static setters let MarketModel_Factory inject values it has already
 * fetched.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketModel_MembersInjector implements MembersInjector<MarketModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MarketModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MarketModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MarketModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MarketModel instance) {
    // Each provider is asked once per call, and its result is written into the instance
    // immediately.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The write is a plain field assignment, so MarketModel.mGson must stay visible to this package.
   */
  public static void injectMGson(MarketModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MarketModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
