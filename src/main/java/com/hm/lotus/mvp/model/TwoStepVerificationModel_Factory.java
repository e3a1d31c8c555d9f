/*
 * Creates TwoStepVerificationModel objects on request. get first calls the constructor with the
 * repository manager, then assigns Gson and Application through the static helpers on
 * TwoStepVerificationModel_MembersInjector. Every get produces a new model and reads each of the
 * three providers once.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoStepVerificationModel_Factory implements Factory<TwoStepVerificationModel> {
    /**
     * Only provider references are held; values are fetched lazily inside get.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public TwoStepVerificationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public TwoStepVerificationModel get() {
        // The constructor receives only the repository manager; the other two dependencies are
        // field-injected afterwards, so the object is briefly incomplete.
        TwoStepVerificationModel instance = newTwoStepVerificationModel(repositoryManagerProvider.get());
        TwoStepVerificationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        TwoStepVerificationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static TwoStepVerificationModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                          Provider<Gson> mGsonProvider,
                                                          Provider<Application> mApplicationProvider) {
        // Static entry point that simply captures the providers; no dependency is resolved here.
        return new TwoStepVerificationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Usable when a caller supplies the repository manager itself; the returned model has no Gson
     * or Application set.
     */
    public static TwoStepVerificationModel newTwoStepVerificationModel(IRepositoryManager repositoryManager) {
        return new TwoStepVerificationModel(repositoryManager);
    }
}
