/*
 * Submits a user's feedback: a type, the text, a contact and a map of request-body parts. It sends
 * them through the model and reports the outcome to the view. The request runs on an io thread and
 * its result comes back on the main thread, tied to the view's lifecycle. Both callbacks check
 * mRootView before using it and close the loading shown before the call. onDestroy releases the
 * injected fields after the base cleanup.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.mvp.contract.FeedBackContract;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Sends one feedback. The loading dialog covers the request, code 200 reaches getFeedBackOk and
 * any other code shows the server message.
 */
@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed presenter stops referencing these
        // objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 提交反馈
     * The arguments go to the model in the order FeedBackModel reads them: the type first, then
     * the content and the contact, which it sends as the type, content and contact parts.
     */
    public void feedBack(String type, String content, String contact, Map<String, RequestBody> map) {
        // Loading is shown before subscribing, so both later paths must hide it, and onNext and
        // onError each do so while the view is still present.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The map goes to the model unchanged, alongside the three strings.
        mModel.feedBack(type, content, contact, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            // Only code 200 counts as success. A failure code with a null or empty
                            // message just closes the loading, and the user sees nothing else.
                            if (entity.getCode() == 200) {
                                mRootView.getFeedBackOk();
                            } else if (!TextUtils.isEmpty(entity.getMessage())) {
                                mRootView.showMessage(entity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any stream error ends here instead of in onNext. The loading is hidden
                        // before onNetError so the dialog does not stay open.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.onNetError();
                        }
                    }
                });
    }
}
