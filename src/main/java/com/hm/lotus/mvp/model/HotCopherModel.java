/*
 * Activity-scoped data layer for binding and unbinding devices. Each method takes the ApiService
 * from the inherited repository manager and returns its Observable without subscribing, so no
 * request starts until the caller subscribes. Gson and Application are injected as fields after
 * construction and cleared in onDestroy. Neither request uses them.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.HotCopherContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HotCopherModel extends BaseModel implements HotCopherContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HotCopherModel(IRepositoryManager repositoryManager) {
        // Both injected fields are null here; they are set only after construction.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity> devicebinding(String deviceSn, String name, String icon) {
        // deviceSn, name and icon pass through unchanged, in the same order, with no checks here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).devicebinding(deviceSn,name,icon);
    }

    @Override
    public Observable<BaseEntity> deviceunbound(String container, String sn) {
        // container and sn are forwarded as given, so any empty or null handling is left to
        // ApiService and the server.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deviceunbound(container,sn);
    }
}
