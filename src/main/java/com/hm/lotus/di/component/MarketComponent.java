/*
 * Wires the market tab fragment: the builder gets the MarketContract view and the app-wide
 * component, build makes the graph, and inject fills the fragment.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.MarketModule;
import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.ui.fragment.MarketFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the market tab, built from MarketModule plus the bindings that AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MarketModule.class)
public interface MarketComponent {
    void inject(MarketFragment marketFragment);

    @Component.Builder
    interface Builder {
        /**
         * Dagger checks this argument for null and shares it with every binding that asks for
         * MarketContract.View.
         */
        @BindsInstance
        Builder view(MarketContract.View view);
        Builder appComponent(AppComponent appComponent);
        MarketComponent build();
    }
}
