/*
 * Pairs two parameterless Model calls: signinlist emits SignInRulesEntity and signin emits a raw
 * BaseEntity. The View receives the rules entity, a sign success that carries no data, and network
 * error.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.SignInRulesEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SignInRulesContract {

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<SignInRulesEntity>> signinlist();

        Observable<BaseEntity> signin();
    }

    interface View extends IView {
        void onSuccess(SignInRulesEntity signInRulesEntity);
        void onSignSuccess();
        void onNetError();
    }
}
