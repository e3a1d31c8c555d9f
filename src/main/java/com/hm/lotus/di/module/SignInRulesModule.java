/*
 * Binds SignInRulesModel as the implementation Dagger supplies wherever SignInRulesContract.Model
 * is injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.SignInRulesContract;
import com.hm.lotus.mvp.model.SignInRulesModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SignInRulesModule {

    @Binds
    abstract SignInRulesContract.Model bindSignInRulesModel(SignInRulesModel model);
}
