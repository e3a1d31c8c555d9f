/*
 * Activity-scoped data layer for the gesture screen. Each request method gets the ApiService from
 * the inherited repository manager and returns that call's Observable. Nothing here subscribes, so
 * the caller decides when the request runs. Gson and Application arrive by field injection after
 * construction, and onDestroy clears them.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.GestureContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GestureModel extends BaseModel implements GestureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GestureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity> setgesture(String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).setgesture(content);
    }

    @Override
    public Observable<BaseEntity<LoginEntity>> login(String mobile, String type, int password) {
        // mobile, type and the int password are forwarded unchanged, with no checks at this layer.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(mobile,type,password);
    }
}
