/*
 * Binds AboutUsModel as the implementation Dagger supplies wherever AboutUsContract.Model is
 * injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.AboutUsContract;
import com.hm.lotus.mvp.model.AboutUsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutUsModule {

    @Binds
    abstract AboutUsContract.Model bindAboutUsModel(AboutUsModel model);
}
