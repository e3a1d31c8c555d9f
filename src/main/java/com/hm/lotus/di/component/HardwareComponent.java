package com.hm.lotus.di.component;

import com.hm.lotus.di.module.HotCopherModule;
import com.hm.lotus.mvp.contract.HotCopherContract;
import com.hm.lotus.mvp.ui.fragment.HardwareFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the hardware tab. It reuses HotCopherModule, so the fragment talks to the same
 * device requests as BindHotCopherActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HotCopherModule.class)
public interface HardwareComponent {
    void inject(HardwareFragment hardwareFragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view into the graph, and build() requires it together with appComponent.
         */
        @BindsInstance
        Builder view(HotCopherContract.View view);
        Builder appComponent(AppComponent appComponent);
        HardwareComponent build();
    }
}
