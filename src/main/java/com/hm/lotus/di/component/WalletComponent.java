/*
 * Wires the wallet tab fragment: the builder takes its view and the app-wide component, build
 * makes the graph, and inject fills the fragment.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.WalletModule;
import com.hm.lotus.mvp.contract.WalletContract;
import com.hm.lotus.mvp.ui.fragment.WalletFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the wallet tab, built from WalletModule plus the bindings that AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WalletModule.class)
public interface WalletComponent {
    void inject(WalletFragment walletFragment);

    @Component.Builder
    interface Builder {
        /**
         * Null is refused; the instance is handed to every binding that asks for
         * WalletContract.View.
         */
        @BindsInstance
        Builder view(WalletContract.View view);
        Builder appComponent(AppComponent appComponent);
        WalletComponent build();
    }
}
