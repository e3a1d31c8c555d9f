/*
 * Data layer for two-step verification: up sends a code and down requests a CloudDownloadEntity.
 * Both forward to the ApiService from the repository manager and return its Observable without
 * transforming it. The injected Gson and Application are released in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.contract.TwoStepVerificationContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TwoStepVerificationModel extends BaseModel implements TwoStepVerificationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TwoStepVerificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling happens after the parent cleanup, so the parent never sees these fields cleared.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity> up(String code) {
        // The code is forwarded as given, with no validation.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).up(code);
    }

    @Override
    public Observable<BaseEntity<CloudDownloadEntity>> down() {
        // down has no parameters and always passes an empty string as the service argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).down("");
    }
}
