/*
 * Binds and unbinds a device for the current user through the model and reports the result to the
 * view. Both requests run on an io thread, return on the main thread, are tied to the view's
 * lifecycle and are ignored once mRootView is null. A reply with code 200 counts as success. Any
 * other code, for either request, goes to BindFailed with the server message, and a failed request
 * goes to onNetError.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.HotCopherContract;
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
public class HotCopherPresenter extends BasePresenter<HotCopherContract.Model, HotCopherContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public HotCopherPresenter(HotCopherContract.Model model, HotCopherContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super runs first, then the injected references are dropped; later replies are still
        // filtered by the mRootView checks.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /*绑定设备*/
    public void devicebinding(final int type, String device_id, String device_name, String device_config) {
        mModel.devicebinding(device_id, device_name, device_config).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (mRootView != null) {
                            if (entity.getCode() == 200) {
                                mRootView.BindSuccess(type);
                            } else {
                                mRootView.BindFailed(entity.getMessage());
                            }
                        }
                    }

                    // There is no super call, so mErrorHandler does not handle this error and only
                    // the view is told.
                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null)
                            mRootView.onNetError();

                    }
                });
    }

    /*解绑*/
    public void unbound(String device_id, String token) {
        // The token passed in is handed back to UnbindSuccess on success. A refused unbind reuses
        // BindFailed, so both kinds of refusal reach the view through one callback.
        mModel.deviceunbound(device_id, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (mRootView != null) {
                            if (entity.getCode() == 200) {
                                mRootView.UnbindSuccess(token);
                            } else {
                                mRootView.BindFailed(entity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 请求失败时提示网络错误
                        if (mRootView != null)
                            mRootView.onNetError();
                    }
                });
    }

}
