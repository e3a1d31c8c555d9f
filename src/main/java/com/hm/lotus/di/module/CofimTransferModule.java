/*
 * Binds CofimTransferModel as the implementation Dagger supplies wherever
 * CofimTransferContract.Model is injected, through an abstract @Binds method.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.CofimTransferContract;
import com.hm.lotus.mvp.model.CofimTransferModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CofimTransferModule {

    @Binds
    abstract CofimTransferContract.Model bindCloudCofimTransferModel(CofimTransferModel model);
}
