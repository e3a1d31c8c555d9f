package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.contract.CloudBackupContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.util.ToastUtil;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CloudBackupPresenter extends BasePresenter<CloudBackupContract.Model, CloudBackupContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public CloudBackupPresenter(CloudBackupContract.Model model, CloudBackupContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter stops holding the error handler, app
        // manager and application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * The keystore string goes to the model unchanged; the presenter neither checks it nor keeps
     * it.
     */
    public void upCloud(String keystore) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel
                .up(keystore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                // A detached view ends handling here, and no toast is shown on
                                // this path.
                                if (mRootView == null) {
                                    return;
                                }
                                mRootView.hideLoading();
                                // Only code 200 triggers onUpSuccess, but a non-empty server
                                // message is shown as a toast on every response, so a failed
                                // upload shows its message with no view callback.
                                if (baseEntity.getCode() == 200) {
                                    mRootView.onUpSuccess();
                                }
                                // TextUtils.isEmpty covers both null and empty messages, so
                                // nothing is toasted when the server sends no text.
                                if (!TextUtils.isEmpty(baseEntity.getMessage())) {
                                    ToastUtil.create().showToast(baseEntity.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Both hideLoading and onNetError run, so the indicator from
                                // showLoading is cleared on failure too; because super is not
                                // called, the base onError body does not run.
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                    mRootView.onNetError();
                                }
                            }
                        });
    }

    /**
     * Takes no argument; what is downloaded depends only on the model's down stream.
     */
    public void downloadCloud() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel
                .down()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        new ErrorHandleSubscriber<BaseEntity<CloudDownloadEntity>>(mErrorHandler) {
                            @Override
                            public void onNext(BaseEntity<CloudDownloadEntity> cloudDownloadEntityBaseEntity) {
                                if (mRootView == null) {
                                    return;
                                }
                                mRootView.hideLoading();
                                // The message goes to the toast on every response before the code
                                // is checked, so success and failure both show it.
                                ToastUtil.create().showToast(cloudDownloadEntityBaseEntity.getMessage());
                                if (cloudDownloadEntityBaseEntity.getCode() == 200) {
                                    // Data is passed on as is, with no null check, so
                                    // onDownloadSuccess receives null if a 200 response carries no
                                    // data.
                                    mRootView.onDownloadSuccess(cloudDownloadEntityBaseEntity.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mRootView != null) {
                                    mRootView.hideLoading();
                                    mRootView.onNetError();
                                }
                            }
                        });
    }
}
