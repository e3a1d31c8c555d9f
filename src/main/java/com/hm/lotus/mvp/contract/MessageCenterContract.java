/*
 * Pairs a Model call that takes a type string and emits one MessageCenterEntity with a View. The
 * View is told when loading starts, receives the data, gets an int when loading ends and is told
 * of refresh completion with a canLoadMore flag.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.MessageCenterEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MessageCenterContract {

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<MessageCenterEntity>> message(String type);
    }

    interface View extends IView {
        void onloadStart();
        void onSuccess(MessageCenterEntity data);
        void onLoadEnd(int size);
        void onRefreshComplete(boolean canLoadMore);
    }
}
