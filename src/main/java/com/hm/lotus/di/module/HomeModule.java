package com.hm.lotus.di.module;

import com.hm.lotus.mvp.contract.HomeContract;
import com.hm.lotus.mvp.model.HomeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Unlike the abstract @Binds modules, this one is built with the view, so the home screen hands
 * itself in as new HomeModule(this).
 */
@Module
public class HomeModule {
    private HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.View provideAccountView() {
        return this.view;
    }

    /**
     * Requests for HomeContract.Model receive the HomeModel that Dagger builds.
     */
    @ActivityScope
    @Provides
    HomeContract.Model provideAccountModel(HomeModel model) {
        return model;
    }
}
