package com.hm.lotus.di.component;

import com.hm.lotus.di.module.HomeModule;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped graph for the home screen. The view comes from HomeModule's constructor, not
 * from the builder.
 */
@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeActivity activity);
}
