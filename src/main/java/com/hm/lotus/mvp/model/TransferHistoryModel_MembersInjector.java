/*
 * Fills the two injected fields of an already built TransferHistoryModel. The instance method
 * pulls a value from each stored provider, while the static setters take ready values and are also
 * called directly by TransferHistoryModel_Factory.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TransferHistoryModel_MembersInjector implements MembersInjector<TransferHistoryModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public TransferHistoryModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<TransferHistoryModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new TransferHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(TransferHistoryModel instance) {
        // Gson is set before Application; calling this again on the same instance fetches new
        // values and overwrites both fields.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(TransferHistoryModel instance, Gson mGson) {
        // The direct write compiles only because the field is package-private and this class is in
        // the same package.
        instance.mGson = mGson;
    }

    public static void injectMApplication(TransferHistoryModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
