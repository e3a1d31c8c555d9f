/*
 * Pairs a paged coinlist call, which takes page and limit as strings and emits one CoinListEntity,
 * with a View. The View is told when loading starts, receives the data, gets an int when loading
 * ends and is told of refresh completion with a canLoadMore flag.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.CoinListEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WalletContract {

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<CoinListEntity>> coinlist(String page, String limit);

    }

    interface View extends IView {
        void onloadStart();
        void onSuccess(CoinListEntity data);
        void onLoadEnd(int size);
        void onRefreshComplete(boolean canLoadMore);
    }
}
