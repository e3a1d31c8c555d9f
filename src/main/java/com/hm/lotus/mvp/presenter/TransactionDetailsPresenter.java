/*
 * Loads the blockchain transaction records for a given code and passes them to the view.
 * blcokchain() subscribes to the model's request on the IO scheduler, observes on the main thread,
 * and is bound to the view's lifecycle. A code of 200 sends the list to onSuccess(), and a stream
 * error calls onNetError(). It shows no loading state, and a non-200 code leads to no view call.
 * onDestroy() clears the injected fields.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.TransactionDetailsContract;
import com.hm.lotus.mvp.model.entity.BlockChainEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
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
public class TransactionDetailsPresenter extends BasePresenter<TransactionDetailsContract.Model, TransactionDetailsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public TransactionDetailsPresenter(TransactionDetailsContract.Model model, TransactionDetailsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the base teardown still sees these fields before they
        // are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取区块链交易记录
     *
     */
    public void blcokchain(String code) {

        // The code argument reaches the model unchanged. This method does not check it.
        mModel.blcokchain(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<BlockChainEntity>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseEntity<List<BlockChainEntity>> result) {
                        // The view may be detached by the time the reply arrives, so every view
                        // call is guarded.
                        if(mRootView != null) {

                            if (result.getCode() == 200) {
                                // getData() is forwarded without a null check, so the view must
                                // accept whatever the reply carries.
                                mRootView.onSuccess(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached for stream failures only. Server replies with other codes arrive
                        // in onNext instead.
                        if(mRootView != null) {
                            mRootView.onNetError();
                        }
                    }
                });
    }


}
