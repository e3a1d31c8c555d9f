/*
 * Binds CloudBackupModel as the implementation Dagger supplies wherever CloudBackupContract.Model
 * is injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.CloudBackupContract;
import com.hm.lotus.mvp.model.CloudBackupModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CloudBackupModule {

    @Binds
    abstract CloudBackupContract.Model bindCloudBackupModel(CloudBackupModel model);
}
