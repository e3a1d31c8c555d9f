/*
 * Binds LoginModel as the implementation Dagger supplies wherever LoginContract.Model is injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.LoginContract;
import com.hm.lotus.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindUserModel(LoginModel model);
}
