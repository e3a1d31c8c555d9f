/*
 * Serves the transfer-history screen's data layer: each coinrecord query goes to the ApiService
 * obtained from the repository manager, and the resulting Observable is returned unchanged. Gson
 * and Application references are injected after construction and cleared in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.TransferHistoryContract;
import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TransferHistoryModel extends BaseModel implements TransferHistoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TransferHistoryModel(IRepositoryManager repositoryManager) {
        // The repository manager is kept by BaseModel as mRepositoryManager, which coinrecord
        // relies on.
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Parent cleanup runs first, then both injected references are dropped so the model stops
        // holding the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseEntity<List<CoinRecordEntity>>> coinrecord(String type, String coinType, String time, int page) {
        // The type, coinType, time and page values pass through in this order with no checks, so
        // null or out-of-range values reach the service as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).coinrecord(
                type,
                coinType,
                time,
                page
        );
    }
}
