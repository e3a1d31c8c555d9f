/*
 * Wires the transaction-details screen: the builder takes its view and the app-wide component,
 * build makes the graph, then inject fills the activity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.TransactionDetailsModule;
import com.hm.lotus.mvp.contract.TransactionDetailsContract;
import com.hm.lotus.mvp.ui.activity.wallet.TransactionDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph built from TransactionDetailsModule plus the bindings that AppComponent
 * exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TransactionDetailsModule.class)
public interface TransactionDetailsComponent {
    void inject(TransactionDetailsActivity transactionDetailsActivity);

    @Component.Builder
    interface Builder {
        /**
         * Dagger rejects null; this instance answers every request for
         * TransactionDetailsContract.View.
         */
        @BindsInstance
        Builder view(TransactionDetailsContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Fails with IllegalStateException if appComponent was not set first.
         */
        TransactionDetailsComponent build();
    }
}
