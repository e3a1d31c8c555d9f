/*
 * Builds TransferHistoryModel instances in two steps: get constructs the model from a repository
 * manager, then fills its Gson and Application fields through the static setters of
 * TransferHistoryModel_MembersInjector. Each provider is asked once per get call, so whether
 * dependencies are shared across instances depends on those providers.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferHistoryModel_Factory implements Factory<TransferHistoryModel> {
    /**
     * Providers are stored rather than resolved, so nothing is created until get runs.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public TransferHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public TransferHistoryModel get() {
        // The field setters must follow construction because they write into an existing instance;
        // until they run, mGson and mApplication are null.
        TransferHistoryModel instance = newTransferHistoryModel(repositoryManagerProvider.get());
        TransferHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        TransferHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static TransferHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                      Provider<Gson> mGsonProvider,
                                                      Provider<Application> mApplicationProvider) {
        // Wraps the three providers without calling any of them.
        return new TransferHistoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructs without setting fields, so a model obtained only here keeps both fields null.
     */
    public static TransferHistoryModel newTransferHistoryModel(IRepositoryManager repositoryManager) {
        return new TransferHistoryModel(repositoryManager);
    }
}
