/*
 * Declares two Model calls, each emitting a raw BaseEntity: devicebinding takes mac, cardnumber
 * and deviceid, and deviceunbound takes mac and deviceid. The View gets bind success with an int
 * type, bind failure or unbind success with a message, and network error.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HotCopherContract {

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity> devicebinding(String mac, String cardnumber, String deviceid);

        Observable<BaseEntity> deviceunbound(String mac, String deviceid);
    }

    interface View extends IView {
        void BindSuccess(int type);
        void BindFailed(String message);
        void UnbindSuccess(String message);
        void onNetError();
    }
}
