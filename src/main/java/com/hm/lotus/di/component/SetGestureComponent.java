/*
 * Wires the set-gesture screen: the builder takes its GestureContract view and the app-wide
 * component; build makes the graph and inject fills SetGesturePasswordActivity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.GestureModule;
import com.hm.lotus.mvp.contract.GestureContract;
import com.hm.lotus.mvp.ui.activity.user.SetGesturePasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for setting a gesture, built from GestureModule plus the bindings that
 * AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = GestureModule.class)
public interface SetGestureComponent {
    void inject(SetGesturePasswordActivity setGesturePasswordActivity);

    @Component.Builder
    interface Builder {
        /**
         * Null is rejected; the same instance serves every GestureContract.View request.
         */
        @BindsInstance
        Builder view(GestureContract.View view);
        /**
         * Required; build throws IllegalStateException if it is missing.
         */
        Builder appComponent(AppComponent appComponent);
        SetGestureComponent build();
    }
}
