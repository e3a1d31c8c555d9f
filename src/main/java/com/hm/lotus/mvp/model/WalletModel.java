/*
 * Data layer for the wallet screen. coinlist forwards a part and a coin type to the ApiService
 * from the repository manager and returns its Observable of a BaseEntity holding a CoinListEntity.
 * Gson and Application are injected after construction and nulled on destroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.WalletContract;
import com.hm.lotus.mvp.model.entity.CoinListEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WalletModel extends BaseModel implements WalletContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<CoinListEntity>> coinlist(String part, String coinType) {
        // part and coinType reach the service in this order, and null is not replaced by a
        // default.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).coinlist(
                part,
                coinType
        );
    }
}
