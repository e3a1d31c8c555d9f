/*
 * The Model's login takes a password, a type string and an int formatgesture and emits
 * LoginEntity, and its setgesture emits a raw BaseEntity. The View reports login success, login
 * failure with a message, set success with a message and network error.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface GestureContract {
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<LoginEntity>> login(String password, String type,int formatgesture);

        Observable<BaseEntity>  setgesture(String password);
    }

    interface View extends IView {
        void LoginSuccess();
        void LoginFail(String message);
        void SetSuccess(String message);
        void onNetError();
    }
}
