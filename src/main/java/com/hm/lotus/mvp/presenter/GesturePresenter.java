/*
 * Handles gesture-password actions for its view: saving a gesture password on the server, and
 * logging in with mobile, password and port. Both calls follow the same path: show loading, run
 * the Model request on the IO scheduler, return to the main thread and bind to the view's
 * lifecycle. They then report to the view, and only code 200 counts as success. onDestroy drops
 * the three injected references once the base presenter has been torn down.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.mvp.contract.GestureContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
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
public class GesturePresenter extends BasePresenter<GestureContract.Model, GestureContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public GesturePresenter(GestureContract.Model model, GestureContract.View rootView) {
        super(model, rootView);
    }


    /**
     * On a 200 reply SetSuccess receives the same password string that was sent, captured from the
     * parameter. Other codes toast the server message when it is non-empty, and a failed request
     * calls onNetError.
     */
    public void setgesture(String password) {
        if (mRootView != null) {
            mRootView.showLoading();
        }


        mModel.setgesture(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity root) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (root.getCode() == 200) {
                                mRootView.SetSuccess(password);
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
     * Unlike setgesture, a rejected login goes to the view's LoginFail with the server message
     * instead of a toast. port is passed to the Model unchanged. The LoginEntity payload of the
     * reply is not read here.
     */
    public void login(String mobile, String password, int port) {
        if (mRootView != null) {
            mRootView.showLoading();
        }


        mModel.login(mobile, password, port)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LoginEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<LoginEntity> root) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (root.getCode() == 200) {
                                mRootView.LoginSuccess();
                            } else {
                                // With a non-200 code and a null or empty message, neither
                                // LoginSuccess nor LoginFail is called, and the view only sees
                                // hideLoading.
                                if (!TextUtils.isEmpty(root.getMessage())) {
                                    mRootView.LoginFail(root.getMessage());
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
     * super.onDestroy runs first and the injected fields are cleared afterwards. A call to
     * setgesture or login after this would build its subscriber with a null error handler, so the
     * presenter should not be used once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

}
