/*
 * Binds TransferHistoryModel as the implementation Dagger supplies wherever
 * TransferHistoryContract.Model is injected, through an abstract @Binds method.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.TransferHistoryContract;
import com.hm.lotus.mvp.model.TransferHistoryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TransferHistoryModule {

    @Binds
    abstract TransferHistoryContract.Model bindTransferHistoryModel(TransferHistoryModel model);
}
