/*
 * Loads message-center data for one of two tabs, chosen by a type string, and turns each outcome
 * into a numbered load state on the view. message() signals the start of loading, runs the request
 * on the io scheduler and delivers on the main thread, bound to the view's lifecycle. Every
 * outcome ends with onRefreshComplete(false), paired with an onLoadEnd state. Data is handed over
 * only when the list for the chosen tab is non-empty.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.mvp.contract.MessageCenterContract;
import com.hm.lotus.mvp.model.entity.MessageCenterEntity;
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
public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.Model, MessageCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MessageCenterPresenter(MessageCenterContract.Model model, MessageCenterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * The type string selects the list to test. "1" checks getMessage and "2" checks getRecord.
     * Any other value with non-null data goes straight to state 4 and onSuccess.
     */
    public void message(String type) {
        if (mRootView != null) {
            mRootView.onloadStart(); }
        mModel.message(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<MessageCenterEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<MessageCenterEntity> o) {
                        if (mRootView != null) {
                            if (o.getCode() == 200) {
                                // Refresh is reported complete before the empty-data checks, so it
                                // ends even when no data is shown.
                                mRootView.onRefreshComplete(false);
                                if (o.getData() == null) {
                                    mRootView.onLoadEnd(2);
                                }else {
                                    // Example: type "1" with an empty message list gives
                                    // onLoadEnd(2) and no onSuccess, even if the record list has
                                    // items. The list tested must be non-null here.
                                    if (TextUtils.equals("1",type) && o.getData().getMessage().size() == 0){
                                        mRootView.onLoadEnd(2);
                                    }else if (TextUtils.equals("2",type) && o.getData().getRecord().size() == 0){
                                        mRootView.onLoadEnd(2);
                                    }else {
                                        mRootView.onLoadEnd(4);
                                        mRootView.onSuccess(o.getData());
                                    }
                                }
                            }else {
                                // A non-200 code gives state 0 and skips onSuccess.
                                mRootView.onLoadEnd(0);
                                mRootView.onRefreshComplete(false);
                            }
                        }
                    }



                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.onLoadEnd(1);
                            mRootView.onRefreshComplete(false);
                        }
                    }
                });

    }
}
