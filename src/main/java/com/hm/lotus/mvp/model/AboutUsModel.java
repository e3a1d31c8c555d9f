/*
 * Gives the about screen its version check: checkVersion asks the repository manager inherited
 * from BaseModel for the Retrofit ApiService and returns that call's Observable unchanged. Gson
 * and Application arrive by field injection after the constructor runs, so they are null inside
 * it, and onDestroy drops them again.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.AboutUsContract;
import com.hm.lotus.mvp.model.entity.VersionUpdateEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AboutUsModel extends BaseModel implements AboutUsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AboutUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<VersionUpdateEntity>> checkVersion() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkVersion("");
    }



}
