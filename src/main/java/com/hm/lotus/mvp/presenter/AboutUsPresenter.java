package com.hm.lotus.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.hm.lotus.mvp.contract.AboutUsContract;
import com.hm.lotus.mvp.model.entity.VersionUpdateEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.mvp.ui.dialog.VersionUpdateDialog;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AboutUsPresenter extends BasePresenter<AboutUsContract.Model, AboutUsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public AboutUsPresenter(AboutUsContract.Model model, AboutUsContract.View rootView) {
        super(model, rootView);
    }

    public void getVersionInfo() {
        mModel.checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<VersionUpdateEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<VersionUpdateEntity> versionEntity) {

                        // Both checks are needed: the view may already be detached, and a response
                        // without data is dropped instead of being passed on as null.
                        if (mRootView != null && versionEntity.getData() != null) {
                            mRootView.onVersionSuccess(versionEntity.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        // Overrides onError without calling super, so the base onError body does
                        // not run; a failure only prints a stack trace, and the view gets no
                        // callback.
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Builds a new dialog on every call, so two calls show two dialogs; the arguments are handed
     * to the dialog unchanged.
     */
    public void showVersionDialog(Activity activity, String version, int changelevel, String intro, String url) {
        new VersionUpdateDialog(activity, version, changelevel, intro, url).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the destroyed presenter no longer holds the error
        // handler, app manager or application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
