/*
 * Activity-scoped data layer for login. It offers three requests: registration, login and fetching
 * a code. Each one gets the ApiService from the inherited repository manager and returns its
 * Observable without subscribing, so the presenter decides when the request runs. Gson and
 * Application are injected as fields after construction and cleared in onDestroy. None of the
 * requests read them.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.LoginContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        // The injected fields are still null during construction and are set only afterwards.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity> register(String mobile, String password, String rpassword, String code,String invitation) {
        // All five strings go to ApiService in the order received, so swapping password and
        // rpassword at a call site would send them swapped.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).register(mobile,password,rpassword,code,invitation);
    }

    @Override
    public Observable<BaseEntity<LoginEntity>> login(String mobile, String type, int password) {
        // The password is forwarded as an int, exactly as received, alongside mobile and type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(mobile,type,password);
    }

    @Override
    public Observable<BaseEntity> getCode(String mobile, String password) {
        // Both arguments pass through unchanged; this layer does no validation.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCode(mobile,password);
    }
}
