/*
 * Binds FeedBackModel as the implementation Dagger supplies wherever FeedBackContract.Model is
 * injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.FeedBackContract;
import com.hm.lotus.mvp.model.FeedBackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedBackContract.Model bindFeedbackModel(FeedBackModel model);
}
