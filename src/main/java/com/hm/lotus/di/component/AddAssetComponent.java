/*
 * Defines the activity-scoped component for AddAssetActivity, drawing on AppComponent and
 * AddAssetModule. The builder binds the AddAssetContract.View instance and takes the AppComponent,
 * and both must be set before build; inject then populates an AddAssetActivity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.AddAssetModule;
import com.hm.lotus.mvp.contract.AddAssetContract;
import com.hm.lotus.mvp.ui.activity.wallet.AddAssetActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddAssetModule.class)
public interface AddAssetComponent {
    void inject(AddAssetActivity addAssetActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddAssetContract.View view);
        Builder appComponent(AppComponent appComponent);
        AddAssetComponent build();
    }
}
