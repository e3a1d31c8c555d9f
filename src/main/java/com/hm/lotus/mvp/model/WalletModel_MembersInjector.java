/*
 * Field injector for WalletModel: injectMembers takes one value from each stored provider and
 * hands it to the matching static setter. WalletModel_Factory calls those setters directly with
 * values it already resolved.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class WalletModel_MembersInjector implements MembersInjector<WalletModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public WalletModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<WalletModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Holds the providers until injectMembers is called.
        return new WalletModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(WalletModel instance) {
        // Order is Gson then Application; both fields are overwritten if the instance is injected
        // again.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(WalletModel instance, Gson mGson) {
        // Plain assignment to a package-private field; any earlier value is replaced.
        instance.mGson = mGson;
    }

    public static void injectMApplication(WalletModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
