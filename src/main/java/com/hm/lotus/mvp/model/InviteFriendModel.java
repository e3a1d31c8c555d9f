/*
 * Activity-scoped data layer for the invite screen, with requests for the user's reward data and a
 * ranking. Both get the ApiService from the inherited repository manager and return the Observable
 * unsubscribed, so the presenter controls when each request runs. Gson and Application are
 * field-injected after construction and set to null in onDestroy. Neither request method touches
 * them.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.InviteFriendContract;
import com.hm.lotus.mvp.model.entity.MyrewardEntity;
import com.hm.lotus.mvp.model.entity.RankingEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InviteFriendModel extends BaseModel implements InviteFriendContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InviteFriendModel(IRepositoryManager repositoryManager) {
        // mGson and mApplication are still unset while this runs; injection happens after
        // construction.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<MyrewardEntity>> reward() {
        // The argument is a fixed constant, so reward() and ranking() below take no caller input.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).reward("");
    }

    @Override
    public Observable<BaseEntity<RankingEntity>> ranking() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).ranking("");
    }
}
