/*
 * Loads the coin list for the wallet screen. getCoinList() tells the view that loading has
 * started. It then runs mModel.coinlist() on the IO scheduler, delivers the result on the Android
 * main thread, and binds the stream to the view's lifecycle. The result is turned into a
 * refresh-complete call plus an onLoadEnd state number. onDestroy() clears the injected
 * collaborators after the base teardown.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.WalletContract;
import com.hm.lotus.mvp.model.entity.CoinListEntity;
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
public class WalletPresenter extends BasePresenter<WalletContract.Model, WalletContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public WalletPresenter(WalletContract.Model model, WalletContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getCoinList(String address, String symbol) {

        if (mRootView != null) {
            // The start signal goes out before the request is built, and only if a view is
            // attached.
            mRootView.onloadStart();
        }

        mModel.coinlist(address, symbol)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<CoinListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<CoinListEntity> entity) {
                        if (mRootView != null) {
                            // The state passed to onLoadEnd depends on the reply. Code 200 with
                            // data gives 4, and the data then goes to onSuccess. Code 200 with
                            // null data gives 2, with no onSuccess call. Any other code gives 0,
                            // and a thrown error gives 1. For example, a 200 reply with null data
                            // calls onRefreshComplete(false) and then onLoadEnd(2).
                            if (entity.getCode() == 200) {
                                // On the 200 path the refresh ends before onLoadEnd is called. On
                                // both failure paths onLoadEnd comes first. The refresh flag
                                // passed is false in every case.
                                mRootView.onRefreshComplete(false);
                                if (entity.getData() == null) {
                                    mRootView.onLoadEnd(2);
                                } else {
                                    mRootView.onLoadEnd(4);
                                    mRootView.onSuccess(entity.getData());
                                }
                            } else {
                                mRootView.onLoadEnd(0);
                                mRootView.onRefreshComplete(false);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            mRootView.onLoadEnd(1);
                            mRootView.onRefreshComplete(false);
                        }
                    }
                });
    }
}
