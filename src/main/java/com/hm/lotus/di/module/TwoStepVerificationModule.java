/*
 * Binds TwoStepVerificationModel as the implementation Dagger supplies wherever
 * TwoStepVerificationContract.Model is injected, through an abstract @Binds method.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.TwoStepVerificationContract;
import com.hm.lotus.mvp.model.TwoStepVerificationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TwoStepVerificationModule {


    @Binds
    abstract TwoStepVerificationContract.Model bindTwoStepVerificationModel(TwoStepVerificationModel model);
}
