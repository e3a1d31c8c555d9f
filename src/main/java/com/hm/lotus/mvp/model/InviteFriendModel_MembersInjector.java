/*
 * Injects Gson and Application into an existing InviteFriendModel. injectMembers takes a value
 * from each provider and forwards it to the matching static setter, in the order Gson then
 * Application. InviteFriendModel_Factory calls these static setters directly, so this class and
 * the factory must stay in step.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendModel_MembersInjector implements MembersInjector<InviteFriendModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteFriendModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InviteFriendModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InviteFriendModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InviteFriendModel instance) {
    // Each call asks the providers again, so values are not reused between calls by this class.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InviteFriendModel instance, Gson mGson) {
    // Direct assignment means InviteFriendModel's field needs package access or wider.
    instance.mGson = mGson;
  }

  public static void injectMApplication(InviteFriendModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
