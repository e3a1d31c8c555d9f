/*
 * Binds AddAssetModel as the implementation Dagger supplies wherever AddAssetContract.Model is
 * injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.AddAssetContract;
import com.hm.lotus.mvp.model.AddAssetModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddAssetModule {

    @Binds
    abstract AddAssetContract.Model bindAddAssetModel(AddAssetModel model);
}
