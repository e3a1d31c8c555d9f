/*
 * Sends three account requests through the model and reports each outcome to the view. Every
 * method follows one pattern: run the model's Observable on an IO thread, deliver results on the
 * main thread tied to the view's lifecycle, then branch on the response code. The injected error
 * handler is what each subscriber is built with, so it must be set before any request starts.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.mvp.contract.LoginContract;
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

/**
 * Shared by the login, register and verification-code screens: request an e-mailed code, register,
 * log in. Each request shows loading first and hides it in every callback that still has a view.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Filled by LoginPresenter_MembersInjector after construction, so it is null inside the
     * constructor and after onDestroy; each request passes it to its ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Dagger calls this through LoginPresenter_Factory; the model and view handed to the base
     * class are used below as mModel and mRootView.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks the server to e-mail a code. Only response code 200 calls getCodeOk; any other code
     * toasts a non-empty server message.
     */
    public void getCodeData(String email, String type) {
        // Checked because the view may already be released; the same check guards every callback
        // below.
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // subscribeOn moves the network call off the main thread; observeOn brings onNext and
        // onError back to it, since they touch views and toasts. The lifecycle binding ends the
        // stream with the view, so no callback arrives for a destroyed screen.
        mModel.getCode(email, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity root) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (root.getCode() == 200) {
                                mRootView.getCodeOk();
                            } else {
                                // Example: code 400 with a message set shows that message as a
                                // toast; code 400 with an empty or null message hides the spinner
                                // and shows nothing.
                                if (!TextUtils.isEmpty(root.getMessage())) {
                                    ToastUtil.create().showToast(root.getMessage());
                                }
                            }
                        }
                    }

                    // Overriding onError replaces ErrorHandleSubscriber's own handling, so a
                    // failed request reaches the view only as onNetError.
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
     * The arguments reach user/register_c in this order: email, code, password, repeated
     * password, invite code. Success calls RegisterSuccess.
     */
    public void register(String email, String code, String password, String passwordConfirm, String inviteCode) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Nothing here compares the two passwords or checks the email; all five values are
        // forwarded unchanged.
        mModel.register(email, code, password, passwordConfirm, inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity root) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (root.getCode() == 200) {
                                // Same branching as getCodeData: 200 means success, any other code
                                // at most a toast.
                                mRootView.RegisterSuccess();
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
     * type is sent to user/login_c as given. On 200 the LoginEntity payload goes to LoginSuccess.
     */
    public void login(String email, String password, int type) {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Typed as BaseEntity<LoginEntity>, so getData() below yields the login payload without a
        // cast.
        mModel.login(email, password, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LoginEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<LoginEntity> root) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (root.getCode() == 200) {
                                // getData() is passed on even if it is null; only the code decides
                                // success.
                                mRootView.LoginSuccess(root.getData());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class's cleanup; dropping these references keeps a finished
        // presenter from holding the error handler, app manager and application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
