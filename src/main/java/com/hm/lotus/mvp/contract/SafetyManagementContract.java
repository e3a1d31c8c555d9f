/*
 * Combines a banner call keyed by a postion string, which emits a list of SafetyBannerEntity, with
 * a parameterless down call that emits CloudDownloadEntity. The View receives each result through
 * its own success callback, and both calls share one network-error callback.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SafetyManagementContract {

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<List<SafetyBannerEntity>>> banner(String postion);

        Observable<BaseEntity<CloudDownloadEntity>> down();
    }

    interface View extends IView {
        void onSuccess(List<SafetyBannerEntity> data);
        void onDownloadSuccess(CloudDownloadEntity downloadEntity);
        void onNetError();
    }
}
