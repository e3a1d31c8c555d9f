/*
 * Wires one DApp list fragment to the MarketContract graph; ActivityScope bindings live once per
 * built component, so two components share none of them.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.MarketModule;
import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.ui.fragment.market.MarketTabFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for one DApp list page inside the market tab. It reuses MarketModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MarketModule.class)
public interface MarketTabComponent {
    void inject(MarketTabFragment marketTabFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MarketContract.View view);
        /**
         * Required; build throws IllegalStateException if it is missing.
         */
        Builder appComponent(AppComponent appComponent);
        MarketTabComponent build();
    }
}
