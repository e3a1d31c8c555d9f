/*
 * Binds GestureModel as the implementation Dagger supplies wherever GestureContract.Model is
 * injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.GestureContract;
import com.hm.lotus.mvp.model.GestureModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GestureModule {

    @Binds
    abstract GestureContract.Model bindGestureModel(GestureModel model);
}
