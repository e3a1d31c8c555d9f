/*
 * Drives cloud upload and download for the two-step verification screen. Each request method asks
 * the model for an observable and runs it on the IO scheduler. It delivers results on the Android
 * main thread, binds the stream to the view's lifecycle and reports through callbacks on
 * mRootView. A response counts as success only when its code is 200. onDestroy() drops the three
 * injected collaborators after the base teardown.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.contract.TwoStepVerificationContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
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
public class TwoStepVerificationPresenter extends BasePresenter<TwoStepVerificationContract.Model, TwoStepVerificationContract.View> {
    /**
     * Set after construction by the members injector or the factory, so it is still null while the
     * constructor runs. Each request reads it when it subscribes.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TwoStepVerificationPresenter(TwoStepVerificationContract.Model model, TwoStepVerificationContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the base teardown still sees these fields. Afterwards
        // the presenter no longer holds the handler, the manager or the application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Sends qna through mModel.up(). A 200 reply calls only onUpSuccess() and leaves hiding the
     * loading state to the view. Any other code, or a thrown error, hides loading and then calls
     * onNetError().
     */
    public void upCloud(String qna) {
        mModel.up(qna)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        // The view can be detached before the reply arrives, so every callback
                        // checks mRootView first.
                        if (mRootView != null) {
                            // Only code 200 counts as success. Any other code hides loading and
                            // reaches the view as a failure.
                            if (entity.getCode() == 200) {
                                mRootView.onUpSuccess();
                            } else {
                                mRootView.hideLoading();
                                mRootView.onNetError();
                            }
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

    /**
     * Fetches cloud data through mModel.down(). A 200 reply passes getData(), which may be null,
     * to onDownloadSuccess. Any other code makes no view call at all. Neither path here calls
     * hideLoading().
     */
    public void downloadCloud() {
        mModel.down()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<CloudDownloadEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<CloudDownloadEntity> entity) {

                        if (mRootView != null) {

                            if (entity.getCode() == 200) {
                                mRootView.onDownloadSuccess(entity.getData());
                            }

                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            mRootView.onNetError();
                        }
                    }
                });

    }

}
