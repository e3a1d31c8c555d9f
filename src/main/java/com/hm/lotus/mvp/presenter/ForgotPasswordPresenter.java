/*
 * Drives the password-reset flow for its view in three steps: requesting a verification code for a
 * phone and type, checking that code, then submitting the new password with its confirmation. Each
 * public method shows the loading indicator and runs the matching Model call on the IO scheduler.
 * It then switches back to the main thread and ties the subscription to the view's lifecycle
 * through RxLifecycleUtils. Replies arrive as BaseEntity, and only code 200 reaches the view's
 * success callback. The view decides when each step runs; nothing here checks that an earlier step
 * succeeded before a later one is sent.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.mvp.contract.ForgotPasswordContract;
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

/**
 * Dagger passes model and view to the constructor and sets the three annotated fields only after
 * construction, so those fields are still null while the constructor runs.
 */
@ActivityScope
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordContract.Model, ForgotPasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public ForgotPasswordPresenter(ForgotPasswordContract.Model model, ForgotPasswordContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Asks the server to send a code to phone, with type passed to the Model unchanged. A 200
     * reply calls getCodeOk, any other code toasts the server message, and a failed request calls
     * onNetError.
     */
    public void getCodeData(String phone, String type) {
        if (mRootView != null) {
            mRootView.showLoading();
        }


        // subscribeOn keeps the request off the UI thread, and observeOn delivers onNext and
        // onError on the main thread, where the view calls below must run; bindToLifecycle ties
        // the stream to the view's lifecycle.
        mModel.getCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity root) {
                        // The callback runs later than the request, so the view is checked for
                        // null first; hideLoading runs on every branch that has a view, closing
                        // the indicator opened by showLoading.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (root.getCode() == 200) {
                                mRootView.getCodeOk();
                            } else {
                                // A null or empty message shows no toast, so the user only sees
                                // the indicator close.
                                if (!TextUtils.isEmpty(root.getMessage())) {
                                    ToastUtil.create().showToast(root.getMessage());
                                }
                            }
                        }
                    }

                    // Overriding onError makes every failed request, whatever the Throwable, end
                    // the same way: hide loading, then onNetError.
                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.onNetError();
                        }
                    }
                });
    }

    /**
     * Verifies code against phone and type. verifySuccess takes no arguments, so the caller must
     * keep the code itself and pass it again to forget.
     */
    public void codever(String phone, String code, String type) {
        if (mRootView != null) {
            mRootView.showLoading();
        }


        mModel.codever(phone, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity root) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (root.getCode() == 200) {
                                mRootView.verifySuccess();
                            } else {
                                if (!TextUtils.isEmpty(root.getMessage())) {
                                    ToastUtil.create().showToast(root.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.onNetError();
                        }
                    }
                });
    }

    /**
     * Sends code, password and confirmation to the Model as given; nothing here compares the two
     * passwords, so any mismatch is left to the server. Success calls SaveSuccess.
     */
    public void forget(String phone, String code,String password,String password_confirmation) {
        if (mRootView != null) {
            mRootView.showLoading();
        }


        mModel.forget(phone, code,password,password_confirmation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity root) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (root.getCode() == 200) {
                                mRootView.SaveSuccess();
                            } else {
                                if (!TextUtils.isEmpty(root.getMessage())) {
                                    ToastUtil.create().showToast(root.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.onNetError();
                        }
                    }
                });
    }


}
