/*
 * Fetches banner data and cloud-download information for a safety-management screen and hands each
 * result to the view. Both requests subscribe on the io scheduler, deliver on the Android main
 * thread and are bound to the view's lifecycle through RxLifecycleUtils. banner hides the loading
 * indicator whenever a response arrives and shows the server message as a toast on a non-200 code.
 * downloadCloud passes data on only for code 200. Injected fields are set after construction and
 * cleared in onDestroy.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.contract.SafetyManagementContract;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.util.ToastUtil;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SafetyManagementPresenter extends BasePresenter<SafetyManagementContract.Model, SafetyManagementContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public SafetyManagementPresenter(SafetyManagementContract.Model model, SafetyManagementContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Releases the injected references after super.onDestroy. A later request would build its
     * subscriber with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * This method never shows a loading indicator itself. It hides one when any response arrives.
     */
    public void banner(String type) {

        mModel.banner(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<SafetyBannerEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<SafetyBannerEntity>> o) {
                        if (mRootView != null) {
                            // Runs before the code check, so loading is hidden for both success
                            // and server-side failure. onError does not hide it.
                            mRootView.hideLoading();
                            if (o.getCode() == 200) {
                                mRootView.onSuccess(o.getData());
                            }else {
                                // TextUtils.isEmpty treats null and "" alike, so a non-200
                                // response without a message shows nothing.
                                if (!TextUtils.isEmpty(o.getMessage())){
                                    ToastUtil.create().showToast(o.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.onNetError();
                        }
                    }

                });
    }

    /**
     * Calls the model's down() request. No loading callbacks are sent, and a non-200 code produces
     * no view callback.
     */
    public void downloadCloud() {
        mModel.down().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<CloudDownloadEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<CloudDownloadEntity> o) {
                        if (mRootView != null) {
                            if (o.getCode() == 200) {
                                mRootView.onDownloadSuccess(o.getData());
                            }
                        }
                    }

                    // Overrides onError without calling super, so a failure only reaches the view
                    // through onNetError.
                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.onNetError();
                        }
                    }

                });
    }

}
