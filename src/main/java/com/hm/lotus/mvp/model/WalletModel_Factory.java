/*
 * Produces WalletModel objects for injection. get builds the model from the repository manager
 * provider and then sets the Gson and Application fields via WalletModel_MembersInjector's static
 * methods. A new WalletModel results from every get call.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletModel_Factory implements Factory<WalletModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public WalletModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public WalletModel get() {
        // Construction must come first; the following two calls write into this instance.
        WalletModel instance = newWalletModel(repositoryManagerProvider.get());
        WalletModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        WalletModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static WalletModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                             Provider<Gson> mGsonProvider,
                                             Provider<Application> mApplicationProvider) {
        // Returns a new factory each call; the providers are not invoked.
        return new WalletModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, leaving mGson and mApplication null.
     */
    public static WalletModel newWalletModel(IRepositoryManager repositoryManager) {
        return new WalletModel(repositoryManager);
    }
}
