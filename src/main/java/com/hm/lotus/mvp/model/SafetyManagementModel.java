/*
 * Model behind the safety-management screen with two pass-through requests. Each one fetches
 * ApiService from the repository manager and returns its Observable without changes. The injected
 * fields are filled after construction and released in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.contract.SafetyManagementContract;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SafetyManagementModel extends BaseModel implements SafetyManagementContract.Model {
    /**
     * Left non-private so SafetyManagementModel_MembersInjector can assign it. Neither request
     * method reads it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SafetyManagementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The parent cleanup runs first, and then the injected references are cleared. Calling
        // into them afterwards would hit null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<List<SafetyBannerEntity>>> banner(String fid) {
        // fid is passed straight through. This is the same ApiService call that MarketModel.banner
        // makes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).banner(fid);
    }

    @Override
    public Observable<BaseEntity<CloudDownloadEntity>> down() {
        // The argument is fixed here, so callers of down cannot vary the request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).down("");
    }
}
