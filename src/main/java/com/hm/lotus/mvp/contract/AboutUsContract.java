/*
 * Pairs a Model that fetches version-check data as an RxJava Observable wrapped in BaseEntity with
 * a View that is told when loading starts and ends and receives the resulting VersionUpdateEntity.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.VersionUpdateEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AboutUsContract {
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<VersionUpdateEntity>> checkVersion();
    }

    interface View extends IView {
        void onLoadEnd(int state);
        void onloadStart();
        void onVersionSuccess(VersionUpdateEntity updateEntity);
    }
}
