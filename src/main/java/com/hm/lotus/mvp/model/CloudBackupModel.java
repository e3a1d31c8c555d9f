/*
 * Backs the cloud backup screen with two server calls: up sends one string to ApiService.up and
 * returns an untyped BaseEntity, while down fetches a BaseEntity carrying a CloudDownloadEntity.
 * Both ask the repository manager for the Retrofit ApiService on each call and return its
 * Observable as is; the injected Gson and Application are cleared in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.contract.CloudBackupContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CloudBackupModel extends BaseModel implements CloudBackupContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CloudBackupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity> up(String object) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).up(object);
    }

    @Override
    public Observable<BaseEntity<CloudDownloadEntity>> down() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).down("");
    }
}
