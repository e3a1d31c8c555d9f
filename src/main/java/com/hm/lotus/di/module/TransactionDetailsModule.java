/*
 * Binds TransactionDetailsModel as the implementation Dagger supplies wherever
 * TransactionDetailsContract.Model is injected, through an abstract @Binds method.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.TransactionDetailsContract;
import com.hm.lotus.mvp.model.TransactionDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TransactionDetailsModule {

    @Binds
    abstract TransactionDetailsContract.Model bindTransactionDetailsModel(TransactionDetailsModel model);
}
