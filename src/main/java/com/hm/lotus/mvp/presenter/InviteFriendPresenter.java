/*
 * Fetches two independent results for the invite screen: the user's reward summary and the ranking
 * with its rotating notices. reward() and ranking() each run their model request on an io thread,
 * deliver on the main thread and bind to the view's lifecycle. Neither depends on the other, so
 * they can be called in any order. Neither shows or hides a loading indicator. Failure messages go
 * to a toast rather than to the view.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.mvp.contract.InviteFriendContract;
import com.hm.lotus.mvp.model.entity.MyrewardEntity;
import com.hm.lotus.mvp.model.entity.RankingEntity;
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
 * Loads the user's invite rewards and the reward ranking. A response with code 200 hands its data
 * to the view; any other code toasts a non-empty server message.
 */
@ActivityScope
public class InviteFriendPresenter extends BasePresenter<InviteFriendContract.Model, InviteFriendContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public InviteFriendPresenter(InviteFriendContract.Model model, InviteFriendContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests the reward summary. On success the view receives it through OnRewardSuccess.
     */
    public void reward() {
        mModel.reward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<MyrewardEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<MyrewardEntity> result) {
                        if (mRootView != null) {
                            // Both code 200 and non-null data are needed. A 200 with null data
                            // falls through to the message branch, so with code 200, null data and
                            // an empty message, nothing happens at all.
                            if (result.getCode() == 200 && result.getData() != null) {
                                mRootView.OnRewardSuccess(result.getData());
                            } else if (!TextUtils.isEmpty(result.getMessage())) {
                                // The message is toasted through ToastUtil and not passed to the
                                // view. This still happens only while mRootView is non-null.
                                ToastUtil.create().showToast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No loading needs closing here, since this request never opened one. Only
                        // onNetError is called.
                        if (mRootView != null) {
                            mRootView.onNetError();
                        }
                    }
                });
    }

    /**
     * Same flow as reward(). The RankingEntity, with its rotating notices and ranked list, goes
     * whole to OnRankingSuccess.
     */
    public void ranking() {
        mModel.ranking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<RankingEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<RankingEntity> result) {
                        if (mRootView != null) {
                            // As in reward(), a 200 reply with null data is not treated as success
                            // and reaches the view only as a toast, if a message is present.
                            if (result.getCode() == 200 && result.getData() != null) {
                                mRootView.OnRankingSuccess(result.getData());
                            } else if (!TextUtils.isEmpty(result.getMessage())) {
                                ToastUtil.create().showToast(result.getMessage());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base cleanup so the presenter keeps none of the injected objects once
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
