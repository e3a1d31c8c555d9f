/*
 * Drives the sign-in rules screen: signinlist() loads the rules and signin() performs the sign-in,
 * both through the model's observables. Each call shows the view's loading state, runs the request
 * on the IO scheduler, delivers the result on the main thread, and ties the stream to the view's
 * lifecycle. A response with code 200 is handed to the view. Any other code shows the server
 * message as a toast when it is not empty, and a stream error calls onNetError(). onDestroy()
 * clears the injected fields.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.mvp.contract.SignInRulesContract;
import com.hm.lotus.mvp.model.entity.SignInRulesEntity;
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
public class SignInRulesPresenter extends BasePresenter<SignInRulesContract.Model, SignInRulesContract.View> {
    /**
     * Set by field injection after construction, not by the constructor. It is passed to each
     * ErrorHandleSubscriber created below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public SignInRulesPresenter(SignInRulesContract.Model model, SignInRulesContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are dropped after the base teardown, so the presenter holds none of them
        // once it is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * 签到规则
     *
     */
    public void signinlist() {

        // The null check covers a view that is already detached. The request is sent either way.
        if(mRootView != null) {
            mRootView.showLoading();
        }

        mModel.signinlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<SignInRulesEntity>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseEntity<SignInRulesEntity> result) {
                        if(mRootView != null) {
                            // Loading is hidden before the code is checked, so it ends on both
                            // success and server-side failure.
                            mRootView.hideLoading();

                            if (result.getCode() == 200) {
                                mRootView.onSuccess(result.getData());
                            } else {
                                // TextUtils.isEmpty treats null and "" alike, so either one skips
                                // the toast.
                                if(!TextUtils.isEmpty(result.getMessage())) {
                                    ToastUtil.create().showToast(result.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(mRootView != null) {
                            mRootView.onNetError();
                        }
                    }
                });
    }


    /**
     * 签到
     *
     */
    public void signin() {

        if(mRootView != null) {
            mRootView.showLoading();
        }

        mModel.signin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {

                    @Override
                    public void onNext(BaseEntity result) {
                        if(mRootView != null) {
                            mRootView.hideLoading();

                            if (result.getCode() == 200) {
                                // Unlike signinlist(), success here carries no payload. The view
                                // is only told that the sign-in succeeded.
                                mRootView.onSignSuccess();
                            } else {
                                if(!TextUtils.isEmpty(result.getMessage())) {
                                    ToastUtil.create().showToast(result.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(mRootView != null) {
                            mRootView.onNetError();
                        }
                    }
                });
    }


}
