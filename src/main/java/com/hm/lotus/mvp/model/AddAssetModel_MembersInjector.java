/*
 * Injects the Gson and Application fields into an AddAssetModel built elsewhere. injectMembers
 * takes one value from each provider and passes it to the matching static setter;
 * AddAssetModel_Factory calls those same setters right after construction. The setters assign
 * package-private fields directly, so renaming those fields or making them private would break
 * this class.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAssetModel_MembersInjector implements MembersInjector<AddAssetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddAssetModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddAssetModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddAssetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddAssetModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddAssetModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddAssetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
