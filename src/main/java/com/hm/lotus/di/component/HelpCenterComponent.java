/*
 * Declares how HelpCenterActivity receives its dependencies: a builder takes the view and
 * AppComponent, and the built component's inject fills the activity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.HelpCenterModule;
import com.hm.lotus.mvp.contract.HelpCenterContract;
import com.hm.lotus.mvp.ui.activity.setting.HelpCenterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph built from HelpCenterModule plus the bindings that AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HelpCenterModule.class)
public interface HelpCenterComponent {
    /**
     * Fills the activity's injectable fields from this graph.
     */
    void inject(HelpCenterActivity helpCenterActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HelpCenterContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Requires both setters to have been called first.
         */
        HelpCenterComponent build();
    }
}
