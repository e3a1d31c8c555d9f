/*
 * Activity-scoped data layer for the home screen. It exposes three requests: user info, version
 * check and a cloud download record. Each one gets the ApiService from the inherited repository
 * manager and hands back the resulting Observable unsubscribed, leaving scheduling to the
 * presenter. Gson and Application are injected into fields after construction and released in
 * onDestroy. None of the requests read them.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.contract.HomeContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.model.entity.VersionUpdateEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        // At this point mGson and mApplication are still null; the factory sets them after
        // construction returns.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<LoginEntity>> userinfo() {
        // The argument is a fixed constant, so this call takes no input from the caller. The same
        // holds for checkVersion and down below.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).userinfo("");
    }

    @Override
    public Observable<BaseEntity<VersionUpdateEntity>> checkVersion() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkVersion("");
    }

    @Override
    public Observable<BaseEntity<CloudDownloadEntity>> down() {
        // The Observable emits a BaseEntity wrapping a CloudDownloadEntity, which is defined in
        // the data.entity package rather than mvp.model.entity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).down("");
    }
}
