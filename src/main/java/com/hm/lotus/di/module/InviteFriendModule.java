/*
 * Binds InviteFriendModel as the implementation Dagger supplies wherever
 * InviteFriendContract.Model is injected.
 */
package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.InviteFriendContract;
import com.hm.lotus.mvp.model.InviteFriendModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InviteFriendModule {

    @Binds
    abstract InviteFriendContract.Model bindInviteFriendModel(InviteFriendModel model);
}
