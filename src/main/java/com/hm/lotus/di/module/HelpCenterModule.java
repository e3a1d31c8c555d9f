/*
 * Binds HelpCenterModel as the implementation Dagger supplies wherever HelpCenterContract.Model is
 * injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.HelpCenterContract;
import com.hm.lotus.mvp.model.HelpCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HelpCenterModule {

    @Binds
    abstract HelpCenterContract.Model bindHelpCenterModel(HelpCenterModel model);
}
