/*
 * Wires one invite-friends screen: the builder takes its view and the app-wide component, build
 * creates the graph, and inject fills the activity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.InviteFriendModule;
import com.hm.lotus.mvp.contract.InviteFriendContract;
import com.hm.lotus.mvp.ui.activity.user.InviteFriendsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph built from InviteFriendModule plus the bindings that AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = InviteFriendModule.class)
public interface InviteFriendComponent {
    void inject(InviteFriendsActivity inviteFriendsActivity);

    @Component.Builder
    interface Builder {
        /**
         * The view becomes the graph's InviteFriendContract.View; Dagger's generated builder
         * rejects null.
         */
        @BindsInstance
        Builder view(InviteFriendContract.View view);
        /**
         * Must be set before build, or build throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);
        InviteFriendComponent build();
    }
}
