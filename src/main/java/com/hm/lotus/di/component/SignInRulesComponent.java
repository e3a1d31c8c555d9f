/*
 * Wires the sign-in rules screen: the view and the app-wide component go into the builder, then
 * build, then inject fills the activity's @Inject members.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.SignInRulesModule;
import com.hm.lotus.mvp.contract.SignInRulesContract;
import com.hm.lotus.mvp.ui.activity.user.SignInRulesActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph built from SignInRulesModule plus the bindings that AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SignInRulesModule.class)
public interface SignInRulesComponent {
    void inject(SignInRulesActivity signInRulesActivity);

    @Component.Builder
    interface Builder {
        /**
         * Dagger rejects null and hands this instance to each binding asking for
         * SignInRulesContract.View.
         */
        @BindsInstance
        Builder view(SignInRulesContract.View view);
        /**
         * If missing, build throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);
        SignInRulesComponent build();
    }
}
