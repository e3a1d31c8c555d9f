/*
 * Declares an activity-scoped Dagger component that takes AppComponent as a dependency and
 * AboutUsModule as its module. Its builder must be given both the AboutUsContract.View and the
 * AppComponent before build, after which inject fills an AboutUsActivity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.AboutUsModule;
import com.hm.lotus.mvp.contract.AboutUsContract;
import com.hm.lotus.mvp.ui.activity.setting.AboutUsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutUsModule.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity aboutUsActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AboutUsContract.View view);
        Builder appComponent(AppComponent appComponent);
        AboutUsComponent build();
    }
}
