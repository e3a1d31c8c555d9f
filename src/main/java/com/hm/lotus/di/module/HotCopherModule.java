/*
 * Binds HotCopherModel as the implementation Dagger supplies wherever HotCopherContract.Model is
 * injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.HotCopherContract;
import com.hm.lotus.mvp.model.HotCopherModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HotCopherModule {

    @Binds
    abstract HotCopherContract.Model bindGestureModel(HotCopherModel model);
}
