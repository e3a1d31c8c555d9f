/*
 * Data source for the sign-in rules screen. One call fetches the rules and another performs the
 * sign-in, and both go through ApiService with a fixed argument and return the Observable
 * unchanged.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.SignInRulesContract;
import com.hm.lotus.mvp.model.entity.SignInRulesEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SignInRulesModel extends BaseModel implements SignInRulesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignInRulesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseEntity<SignInRulesEntity>> signinlist() {
        // Callers cannot pass any argument, because the request always uses the same fixed value.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).signinlist("");
    }

    @Override
    public Observable<BaseEntity> signin() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).signin("");
    }
}
