/*
 * Groups three Model calls, getCode, codever and forget, each emitting a raw BaseEntity with no
 * typed payload. The View has three success callbacks, getCodeOk, verifySuccess and SaveSuccess,
 * plus one network-error callback.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ForgotPasswordContract {

//Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity> getCode(String username, String type);

        Observable<BaseEntity> codever(String code,String username,String type);

        Observable<BaseEntity> forget(String username,String code,String password,String recommend);
    }

    interface View extends IView {
        void getCodeOk();
        void verifySuccess();
        void SaveSuccess();
        void onNetError();
    }
}
