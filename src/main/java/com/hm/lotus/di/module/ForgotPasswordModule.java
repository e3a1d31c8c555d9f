/*
 * Binds ForgotPasswordModel as the implementation Dagger supplies wherever
 * ForgotPasswordContract.Model is injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.ForgotPasswordContract;
import com.hm.lotus.mvp.model.ForgotPasswordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgotPasswordModule {

    @Binds
    abstract ForgotPasswordContract.Model bindUserModel(ForgotPasswordModel model);
}
