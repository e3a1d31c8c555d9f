/*
 * Sends user feedback: feedBack turns the name, content and contact strings into plain-text
 * request bodies with toRequestBody and passes them, together with the caller's map of prepared
 * request bodies, to ApiService.help, returning its Observable. Gson and Application come by field
 * injection after construction and are released in onDestroy.
 */
package com.hm.lotus.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.mvp.contract.FeedBackContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity> feedBack(String name, String content, String contact, Map<String, RequestBody> map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).help(
                toRequestBody(name),
                toRequestBody(content),
                toRequestBody(contact),
                map
                );
    }

    /**
     * Wraps one string as a text/plain body; each call makes a new body, so the three fields of
     * one feedBack call become separate, independent bodies.
     */
    public RequestBody toRequestBody(String value){
        RequestBody body= RequestBody.create(MediaType.parse("text/plain"),value);
        return body;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;

    }
}
