/*
 * Binds SafetyManagementModel as the implementation Dagger supplies wherever
 * SafetyManagementContract.Model is injected, through an abstract @Binds method.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.SafetyManagementContract;
import com.hm.lotus.mvp.model.SafetyManagementModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SafetyManagementModule {

    @Binds
    abstract SafetyManagementContract.Model bindSafetyManagementModel(SafetyManagementModel model);
}
