/*
 * Binds MessageCenterModel as the implementation Dagger supplies wherever
 * MessageCenterContract.Model is injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.MessageCenterContract;
import com.hm.lotus.mvp.model.MessageCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageCenterModule {

    @Binds
    abstract MessageCenterContract.Model bindMessageCenterModel(MessageCenterModel model);
}
