/*
 * Wires one vault-category fragment to the two-step verification graph, so the object passed to
 * view must be a TwoStepVerificationContract.View rather than a category-specific view.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.TwoStepVerificationModule;
import com.hm.lotus.mvp.contract.TwoStepVerificationContract;
import com.hm.lotus.mvp.ui.fragment.safety.ManagementCategoryFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for one vault category page. It uses TwoStepVerificationModule, because the page lists the
 * two-step codes too.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TwoStepVerificationModule.class)
public interface ManagementCategoryComponent {
    void inject(ManagementCategoryFragment managementCategoryFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TwoStepVerificationContract.View view);
        /**
         * Required: build throws IllegalStateException without it.
         */
        Builder appComponent(AppComponent appComponent);
        ManagementCategoryComponent build();
    }
}
