/*
 * Builds InviteFriendModel objects in a fixed order: the constructor receives the repository
 * manager from its provider, then InviteFriendModel_MembersInjector's static setters write Gson
 * and then Application. The three providers are captured at factory construction and queried on
 * each get(), so every call produces a distinct model. create() is the static builder for the
 * factory. newInviteFriendModel() returns a model with no field injection.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendModel_Factory implements Factory<InviteFriendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteFriendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InviteFriendModel get() {
    // The model exists before its fields are written, so its constructor cannot use mGson or
    // mApplication.
    InviteFriendModel instance = new InviteFriendModel(repositoryManagerProvider.get());
    InviteFriendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InviteFriendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // By now both injected fields hold the values fetched in this get() call.
    return instance;
  }

  public static InviteFriendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InviteFriendModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model's mGson and mApplication are null until an injector sets them.
   */
  public static InviteFriendModel newInviteFriendModel(IRepositoryManager repositoryManager) {
    return new InviteFriendModel(repositoryManager);
  }
}
