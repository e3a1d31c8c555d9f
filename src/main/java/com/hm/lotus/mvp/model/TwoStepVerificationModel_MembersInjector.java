/*
 * Assigns the Gson and Application fields on an existing TwoStepVerificationModel. injectMembers
 * resolves both values from the held providers, and the public static setters let
 * TwoStepVerificationModel_Factory assign ready values without an injector instance.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TwoStepVerificationModel_MembersInjector implements MembersInjector<TwoStepVerificationModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public TwoStepVerificationModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<TwoStepVerificationModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new TwoStepVerificationModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(TwoStepVerificationModel instance) {
        // Each provider is read on every call; repeated injection replaces earlier values.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(TwoStepVerificationModel instance, Gson mGson) {
        // A null argument is stored as is, with no check.
        instance.mGson = mGson;
    }

    public static void injectMApplication(TwoStepVerificationModel instance, Application mApplication) {
        // Works through package-private field access, which requires this class to stay in the
        // model's package.
        instance.mApplication = mApplication;
    }
}
