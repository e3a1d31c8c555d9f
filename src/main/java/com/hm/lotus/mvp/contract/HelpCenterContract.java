/*
 * Pairs a parameterless Model call that emits a list of HelpCenterEntity with a View. The View is
 * told when loading starts, receives the list and gets an int when loading ends.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.HelpCenterEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HelpCenterContract {
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<List<HelpCenterEntity>>> help();

    }

    interface View extends IView {
        void onloadStart();
        void onSuccess(List<HelpCenterEntity> data);
        void onLoadEnd(int size);

    }
}
