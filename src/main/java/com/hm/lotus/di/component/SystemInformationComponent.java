/*
 * Wires the system-message fragment; because MessageCenterModule is reused, its view is typed
 * MessageCenterContract.View rather than a type of its own.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.MessageCenterModule;
import com.hm.lotus.mvp.contract.MessageCenterContract;
import com.hm.lotus.mvp.ui.fragment.mine.SystemInformationFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the system-message tab. It reuses MessageCenterModule, the same model as the
 * transaction-record tab.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageCenterModule.class)
public interface SystemInformationComponent {
    /**
     * Call after build, before the fragment reads its injected members.
     */
    void inject(SystemInformationFragment systemInformationFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageCenterContract.View view);
        /**
         * Required: build throws IllegalStateException if it was never given.
         */
        Builder appComponent(AppComponent appComponent);
        SystemInformationComponent build();
    }
}
