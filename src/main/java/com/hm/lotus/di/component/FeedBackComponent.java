/*
 * Activity-scoped component for FeedbackActivity that depends on AppComponent and installs
 * FeedbackModule. Its builder binds the FeedBackContract.View and accepts the AppComponent; once
 * both are given, build yields a component whose inject fills the activity.
 */
package com.hm.lotus.di.component;

import com.hm.lotus.di.module.FeedbackModule;
import com.hm.lotus.mvp.contract.FeedBackContract;
import com.hm.lotus.mvp.ui.activity.setting.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedBackComponent {
    void inject(FeedbackActivity feedbackActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FeedBackContract.View view);
        Builder appComponent(AppComponent appComponent);
        FeedBackComponent build();
    }
}
