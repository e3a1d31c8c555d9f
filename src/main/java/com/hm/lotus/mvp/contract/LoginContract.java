/*
 * Declares three Model calls. getCode takes a username and a string type, login takes a username,
 * a password and an int type and emits LoginEntity, and register takes five strings and emits a
 * raw BaseEntity. The View has register, login and code success callbacks plus network error.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

    interface Model extends IModel {
        Observable<BaseEntity> getCode(String username, String type);

        Observable<BaseEntity<LoginEntity>> login(String username, String password,int type);

        Observable<BaseEntity> register(String username, String password, String code, String recommend,String nickname);

    }

    interface View extends IView {
        void RegisterSuccess();

        void LoginSuccess(LoginEntity data);

        void getCodeOk();

        void onNetError();
    }
}
