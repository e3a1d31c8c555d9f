/*
 * Bundles three parameterless Model queries, emitting LoginEntity, VersionUpdateEntity and
 * CloudDownloadEntity wrapped in BaseEntity. The View exposes only finish-success and
 * network-error callbacks, neither of which takes a parameter, so no payload reaches the View
 * through this contract.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.model.entity.VersionUpdateEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HomeContract {

    interface Model extends IModel {
        Observable<BaseEntity<LoginEntity>> userinfo();

        Observable<BaseEntity<VersionUpdateEntity>> checkVersion();

        Observable<BaseEntity<CloudDownloadEntity>> down();
    }

    interface View extends IView {
        void finishSuccess();
        void onNetError();
    }
}
