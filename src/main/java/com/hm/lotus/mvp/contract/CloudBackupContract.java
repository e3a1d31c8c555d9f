/*
 * Couples a Model and a View. The Model has a parameterless download call that yields
 * CloudDownloadEntity and an upload call that takes one data string and returns a raw BaseEntity
 * with no typed payload. The View has success, network-error and loading-indicator callbacks.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CloudBackupContract {

//Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<BaseEntity<CloudDownloadEntity>> down();

        Observable<BaseEntity> up(String data);
    }

    interface View extends IView {
        void onDownloadSuccess(CloudDownloadEntity downloadEntity);
        void onUpSuccess();
        void onNetError();
        void showLoading();
        void hideLoading();
    }
}
