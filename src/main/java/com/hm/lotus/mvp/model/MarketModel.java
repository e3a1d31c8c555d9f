/*
 * Data source for the market screen. Each method obtains the ApiService from the repository
 * manager and returns that service's Observable unchanged, with no caching, mapping or error
 * handling here. The injected Gson and Application references are held only until onDestroy, and
 * none of the request methods use them.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MarketModel extends BaseModel implements MarketContract.Model {
    /**
     * Package-private so that MarketModel_MembersInjector can assign it. It is set after the
     * constructor returns and cleared in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MarketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected references are dropped. Any later
        // read of mGson or mApplication sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<List<SafetyBannerEntity>>> banner(String fid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).banner(fid);
    }

    @Override
    public Observable<BaseEntity<List<DappTypeEntity>>> type() {
        // Always sends the same fixed argument, so a caller has no way to narrow the type list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).type("");
    }

    @Override
    public Observable<BaseEntity<DappListEntity>> list(String id, String appname, String sortid, String keywords, int page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).list(id, appname, sortid, keywords, page);
    }

    @Override
    public Observable<BaseEntity<List<DappHotListEntity>>> hotlist(String classid, String title) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotlist(classid, title);
    }

    @Override
    public Observable<BaseEntity<DappHotListEntity>> shareDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).shareDetail(id);
    }
}
