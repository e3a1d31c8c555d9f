/*
 * Binds WalletModel as the implementation Dagger supplies wherever WalletContract.Model is
 * injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.WalletContract;
import com.hm.lotus.mvp.model.WalletModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WalletModule {

    @Binds
    abstract WalletContract.Model bindWalletModel(WalletModel model);
}
