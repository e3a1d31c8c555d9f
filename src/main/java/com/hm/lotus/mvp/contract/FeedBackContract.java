/*
 * Declares a single feedback submission. The Model sends content, contact way and type as strings,
 * plus a map of okhttp RequestBody parts. The View is told of success, of a network error and of
 * the loading state.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface FeedBackContract {

//Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity> feedBack(String content, String contactway, String type, Map<String, RequestBody> requestBody);
    }

    interface View extends IView {
        void getFeedBackOk();
        void onNetError();

        void showLoading();
        void hideLoading();
    }
}
