/*
 * Wires the transfer-history screen: pass its view and the app-wide component to the builder, call
 * build, then inject the activity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.TransferHistoryModule;
import com.hm.lotus.mvp.contract.TransferHistoryContract;
import com.hm.lotus.mvp.ui.activity.wallet.TransferHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph built from TransferHistoryModule plus the bindings that AppComponent
 * exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TransferHistoryModule.class)
public interface TransferHistoryComponent {
    void inject(TransferHistoryActivity transferHistoryActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TransferHistoryContract.View view);
        /**
         * Required; build throws IllegalStateException without it.
         */
        Builder appComponent(AppComponent appComponent);
        TransferHistoryComponent build();
    }
}
