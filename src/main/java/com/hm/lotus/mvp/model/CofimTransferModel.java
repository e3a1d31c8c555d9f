/*
 * Submits a transfer record for the confirm-transfer screen: recordset takes the Retrofit
 * ApiService from the repository manager and forwards ten strings to its recordset call, returning
 * the untyped BaseEntity Observable. Gson and Application arrive by field injection after the
 * constructor and are nulled in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.CofimTransferContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CofimTransferModel extends BaseModel implements CofimTransferContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CofimTransferModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity> recordset(String objectJon, String syskey, String deviceid,
                                            String addrtype, String toaddr, String inputamount, String gasLimit,
                                            String gasPrice, String path, String net) {
        // The ten Strings are matched by position only, so keeping this order identical to the
        // ApiService declaration is something the compiler will not check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                recordset(objectJon,syskey,deviceid,addrtype,toaddr,inputamount,gasLimit,gasPrice,path,net);
    }
}
