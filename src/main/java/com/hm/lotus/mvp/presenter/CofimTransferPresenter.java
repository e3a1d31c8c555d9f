/*
 * Takes the ten transaction values from the view and passes them to the model's recordset request.
 * The request runs on an io thread and the reply comes back on the main thread, where the view is
 * updated. The subscription is bound to the view's lifecycle, and each callback checks mRootView
 * for null before using it. onDestroy runs the base cleanup first and then clears the three
 * injected fields.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.mvp.contract.CofimTransferContract;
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

/**
 * Records a sent transaction with the app's server once the chain has accepted it. The view shows
 * loading while it signs and sends, so this presenter only hides it again.
 */
@ActivityScope
public class CofimTransferPresenter extends BasePresenter<CofimTransferContract.Model, CofimTransferContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public CofimTransferPresenter(CofimTransferContract.Model model, CofimTransferContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The ten values go to coin/record/set in this order. Code 200 calls onSuccess; any other
     * code shows a non-empty server message.
     */
    public void recordset(String from, String to, String hash, String value, String timeStampint,
                          String coinType, String gasPrice, String contractAddress, String blockType,
                          String address) {
        // bindToLifecycle ends the subscription with the view, so a reply that comes after the
        // screen closes does not reach it.
        mModel.recordset(from, to, hash, value, timeStampint, coinType, gasPrice, contractAddress, blockType, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity root) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            // Only the code decides the outcome; the body is not read beyond its
                            // code and message. For example, code 200 leads to onSuccess, while
                            // code 500 with an empty message only hides the loading and shows
                            // nothing.
                            if (root.getCode() == 200) {
                                mRootView.onSuccess();
                            } else if (!TextUtils.isEmpty(root.getMessage())) {
                                mRootView.showMessage(root.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error in the stream lands here instead of onNext. The loading is
                        // hidden on this path too before onNetError.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.onNetError();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed presenter no longer holds these
        // references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
