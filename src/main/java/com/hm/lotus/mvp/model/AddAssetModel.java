/*
 * Fetches the asset type list for the add-asset screen: typelist obtains the Retrofit ApiService
 * from the repository manager and forwards its four strings unchanged, returning an Observable of
 * a BaseEntity holding a list. Gson and Application are set by field injection after construction
 * and cleared in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.AddAssetContract;
import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AddAssetModel extends BaseModel implements AddAssetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddAssetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<List<AddAssetListEntity>>> typelist(String deviceid, String walletaddress, String typeid, String cointypeid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).typelist( deviceid,  walletaddress,  typeid,  cointypeid);
    }
}
