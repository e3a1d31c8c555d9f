/*
 * Declares a paged, filtered lookup: the Model takes name, symbol, page and limit, all as strings,
 * and emits a list of AddAssetListEntity. The View has callbacks for starting a load, receiving
 * the data and ending the load.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AddAssetContract {
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<List<AddAssetListEntity>>> typelist(String name,String symbol,String page,String limit);
    }

    interface View extends IView {
        void onloadStart();
        void onSuccess(List<AddAssetListEntity> data);
        void onLoadEnd(int size);
    }
}
