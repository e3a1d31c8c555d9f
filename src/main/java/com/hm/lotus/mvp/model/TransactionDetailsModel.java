/*
 * Looks up blockchain records for an address. It takes ApiService from the repository manager and
 * returns the list Observable exactly as the service produces it. The injected Gson and
 * Application references are not used by the request and are cleared in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.TransactionDetailsContract;
import com.hm.lotus.mvp.model.entity.BlockChainEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TransactionDetailsModel extends BaseModel implements TransactionDetailsContract.Model {
    /**
     * Assigned from outside by TransactionDetailsModel_MembersInjector, which is why the field is
     * not private.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TransactionDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Parent cleanup runs before the injected references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<List<BlockChainEntity>>> blcokchain(String address) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).blcokchain(address);
    }
}
