/*
 * Fills the two injectable fields of a ForgotPasswordModel that already exists. injectMembers
 * takes one value from each stored provider and passes it to a static setter, writing Gson first
 * and Application second. The setters are static, so other code can inject a model without holding
 * an injector instance.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordModel_MembersInjector implements MembersInjector<ForgotPasswordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgotPasswordModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ForgotPasswordModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ForgotPasswordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordModel instance) {
    // Each provider is queried on every injectMembers call, so repeated calls may supply different
    // objects unless the provider caches.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ForgotPasswordModel instance, Gson mGson) {
    // This is a direct field write, so ForgotPasswordModel must keep mGson and mApplication
    // visible within this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ForgotPasswordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
