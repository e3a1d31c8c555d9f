/*
 * Wires the DApp share screen to the MarketContract graph; the builder needs the view and the
 * app-wide component before build, then inject fills the activity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.MarketModule;
import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.ui.activity.market.MarketShareActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for sharing a DApp. It reuses MarketModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MarketModule.class)
public interface MarketShareComponent {
    void inject(MarketShareActivity marketShareActivity);

    @Component.Builder
    interface Builder {
        /**
         * Null is rejected; this instance answers every request for MarketContract.View in the
         * graph.
         */
        @BindsInstance
        Builder view(MarketContract.View view);
        Builder appComponent(AppComponent appComponent);
        MarketShareComponent build();
    }
}
