/*
 * Sets the Gson and Application fields on an existing SignInRulesModel. It uses stored providers
 * in injectMembers, and the static setters let SignInRulesModel_Factory assign values it has
 * already fetched.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInRulesModel_MembersInjector implements MembersInjector<SignInRulesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignInRulesModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SignInRulesModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SignInRulesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignInRulesModel instance) {
    // Each provider is queried once per call, and the results are written in the order the fields
    // are declared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct write to a package-visible field. Making mGson private in SignInRulesModel would break
   * this line.
   */
  public static void injectMGson(SignInRulesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SignInRulesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
