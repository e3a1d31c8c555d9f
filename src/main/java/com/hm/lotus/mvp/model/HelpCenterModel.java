/*
 * Activity-scoped data layer for the help center screen. help() takes the ApiService from the
 * inherited repository manager and returns its Observable of a HelpCenterEntity list without
 * subscribing. Gson and Application are field-injected after construction and nulled in onDestroy.
 * help() reads neither field.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.HelpCenterContract;
import com.hm.lotus.mvp.model.entity.HelpCenterEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HelpCenterModel extends BaseModel implements HelpCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HelpCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<List<HelpCenterEntity>>> help() {
        // No caller input reaches this request; the argument passed to ApiService is a fixed
        // constant.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).help("");
    }
}
