/*
 * Carries the three server calls of password recovery: getCode, codever and forget each ask the
 * repository manager for the Retrofit ApiService and return that call's Observable unchanged. The
 * model keeps no state between calls, so any order among them, such as requesting a code before
 * verifying it, is up to the caller. Gson and Application are field-injected after construction
 * and cleared in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.ForgotPasswordContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgotPasswordModel extends BaseModel implements ForgotPasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ForgotPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity> forget(String newpassword, String deviceid, String phone, String code) {
        // Here newpassword comes first, ahead of deviceid, both in this signature and in the
        // ApiService call, unlike the other two methods.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).forget(newpassword,  deviceid, phone,  code);
    }

    @Override
    public Observable<BaseEntity> codever(String deviceid, String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).codever( deviceid,  phone,  code);
    }

    @Override
    public Observable<BaseEntity> getCode(String deviceid, String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCode(  deviceid,  phone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
