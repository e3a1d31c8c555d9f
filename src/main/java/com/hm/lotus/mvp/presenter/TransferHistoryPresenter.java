/*
 * Loads one page of coin records for an address, coin type and date type, and reports both the
 * data and the load state to the view. coinrecord() calls onloadStart(), then runs the request on
 * the IO scheduler with main-thread delivery bound to the view's lifecycle. The isLoadMore flag is
 * passed back in every loadFinish() and onSuccess() call so the view can tell a first load from an
 * appended page. onDestroy() clears the injected fields.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.TransferHistoryContract;
import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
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
public class TransferHistoryPresenter extends BasePresenter<TransferHistoryContract.Model, TransferHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public TransferHistoryPresenter(TransferHistoryContract.Model model, TransferHistoryContract.View rootView) {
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
     * page goes to the model unchanged. This method keeps no page counter, so the caller tracks
     * which page to request next.
     */
    public void coinrecord(String address, String coinType, String dateType, int page, boolean isLoadMore) {
        if(mRootView != null) {
            mRootView.onloadStart();
        }
        mModel.coinrecord(address, coinType, dateType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<CoinRecordEntity>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseEntity<List<CoinRecordEntity>> result) {
                        if(mRootView != null) {
                            if (result.getCode() == 200) {
                                // A 200 reply with null data gives loadState(2) and
                                // loadFinish(isLoadMore, true). Non-null data, even an empty list,
                                // gives loadState(4) and false.
                                if (result.getData() == null) {
                                    mRootView.loadState(2);
                                    mRootView.loadFinish(isLoadMore, true);
                                } else {
                                    mRootView.loadState(4);
                                    mRootView.loadFinish(isLoadMore, false);
                                }
                                // onSuccess runs in both 200 branches, so the view can receive a
                                // null list.
                                mRootView.onSuccess(result.getData(), isLoadMore);
                            } else {
                                // A non-200 reply gives loadState(0) and loadFinish(isLoadMore,
                                // false) without calling onSuccess.
                                mRootView.loadState(0);
                                mRootView.loadFinish(isLoadMore, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(mRootView != null) {
                            // On a stream error, loadFinish is called before loadState(1). This is
                            // the reverse of the order used in onNext.
                            mRootView.loadFinish(isLoadMore, false);
                            mRootView.loadState(1);
                        }
                    }
                });
    }


}
