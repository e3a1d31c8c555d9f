/*
 * Wires one login screen: its view and the app-wide component go into the builder, then build and
 * inject(LoginActivity) run in that order.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.LoginModule;
import com.hm.lotus.mvp.contract.LoginContract;
import com.hm.lotus.mvp.ui.activity.user.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph built from LoginModule plus the bindings that AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LoginContract.View view);
        /**
         * If unset, build throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);
        LoginComponent build();
    }
}
