package com.hm.lotus.di.component;

import com.hm.lotus.di.module.AddAssetModule;
import com.hm.lotus.mvp.contract.AddAssetContract;
import com.hm.lotus.mvp.ui.activity.wallet.TokenSearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * TokenSearchActivity reuses AddAssetModule, so the token search and the asset list run on the
 * same contract and model.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddAssetModule.class)
public interface TokenSearchComponent {
    void inject(TokenSearchActivity tokenSearchActivity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view into the graph, and build() requires it together with appComponent.
         */
        @BindsInstance
        Builder view(AddAssetContract.View view);
        Builder appComponent(AppComponent appComponent);
        TokenSearchComponent build();
    }
}
