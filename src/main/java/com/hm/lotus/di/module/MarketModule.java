/*
 * Binds MarketModel as the implementation Dagger supplies wherever MarketContract.Model is
 * injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.model.MarketModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MarketModule {

    @Binds
    abstract MarketContract.Model bindMarketModel(MarketModel model);
}
