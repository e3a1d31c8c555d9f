/*
 * Wires the vault tab fragment: pass its view and the app-wide component to the builder, then
 * build, then inject.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.SafetyManagementModule;
import com.hm.lotus.mvp.contract.SafetyManagementContract;
import com.hm.lotus.mvp.ui.fragment.SafetyManagementFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the vault tab, built from SafetyManagementModule plus the bindings that AppComponent
 * exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SafetyManagementModule.class)
public interface SafetyManagementComponent {
    void inject(SafetyManagementFragment safetyManagementFragment);

    @Component.Builder
    interface Builder {
        /**
         * Dagger refuses a null view; the instance is shared with every binding needing
         * SafetyManagementContract.View.
         */
        @BindsInstance
        Builder view(SafetyManagementContract.View view);
        Builder appComponent(AppComponent appComponent);
        SafetyManagementComponent build();
    }
}
