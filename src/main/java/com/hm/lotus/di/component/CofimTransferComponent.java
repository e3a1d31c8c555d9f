/*
 * Declares the per-activity component behind CofimTransferActivity, built on AppComponent plus
 * CofimTransferModule. The builder takes the CofimTransferContract.View as a bound instance
 * together with the AppComponent, and both are required before build returns a component whose
 * inject fills that activity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.CofimTransferModule;
import com.hm.lotus.mvp.contract.CofimTransferContract;
import com.hm.lotus.mvp.ui.activity.wallet.transfer.CofimTransferActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CofimTransferModule.class)
public interface CofimTransferComponent {
    void inject(CofimTransferActivity cofimTransferActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CofimTransferContract.View view);
        Builder appComponent(AppComponent appComponent);
        CofimTransferComponent build();
    }
}
