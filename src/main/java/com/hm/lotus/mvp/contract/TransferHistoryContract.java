/*
 * Declares a paged coinrecord query that takes type, coin and page as strings but limit as an int,
 * and emits CoinRecordEntity items. The View gets the data with an isnext flag, plus load-finish,
 * load-state and load-start callbacks.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TransferHistoryContract {

//Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<List<CoinRecordEntity>>> coinrecord(String type, String coin, String page, int limit);
    }

    interface View extends IView {
        void onSuccess(List<CoinRecordEntity> data,boolean isnext);
        void loadFinish(boolean refresh,boolean canLodinMore);
        void loadState(int state);
        void onloadStart();
    }
}
