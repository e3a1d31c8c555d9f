/*
 * Injects Gson and Application into an already-built SafetyManagementModel. injectMembers reads
 * the stored providers, and the static setters let SafetyManagementModel_Factory assign values it
 * has already obtained.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyManagementModel_MembersInjector
    implements MembersInjector<SafetyManagementModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SafetyManagementModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SafetyManagementModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SafetyManagementModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SafetyManagementModel instance) {
    // Each call asks both providers once and writes their results straight into the instance.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SafetyManagementModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A plain assignment, which works only while the target field stays non-private in this package.
   */
  public static void injectMApplication(SafetyManagementModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
