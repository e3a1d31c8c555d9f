/*
 * Sets the Gson and Application fields on a CloudBackupModel that was built without them.
 * injectMembers draws one value from each provider per call and routes it through the static
 * setters, the same setters CloudBackupModel_Factory uses after construction. Because those
 * setters write package-private fields, the class must stay in the model's package and the field
 * names must match.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudBackupModel_MembersInjector implements MembersInjector<CloudBackupModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CloudBackupModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CloudBackupModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CloudBackupModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CloudBackupModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CloudBackupModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CloudBackupModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
