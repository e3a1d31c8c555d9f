/*
 * Declares how BindHotCopherActivity receives its dependencies: the builder takes a
 * HotCopherContract.View and an AppComponent, and inject fills the activity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.HotCopherModule;
import com.hm.lotus.mvp.contract.HotCopherContract;
import com.hm.lotus.mvp.ui.activity.user.BindHotCopherActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for binding the hardware card, built from HotCopherModule plus the
 * bindings that AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HotCopherModule.class)
public interface HotCopherComponent {
    /**
     * Fills the activity's injectable fields from this graph.
     */
    void inject(BindHotCopherActivity bindHotCopherActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HotCopherContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Requires both the view and the AppComponent to have been supplied.
         */
        HotCopherComponent build();
    }
}
