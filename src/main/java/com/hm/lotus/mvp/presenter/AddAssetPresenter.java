package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.AddAssetContract;
import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddAssetPresenter extends BasePresenter<AddAssetContract.Model, AddAssetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public AddAssetPresenter(AddAssetContract.Model model, AddAssetContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter no longer holds the error handler, app
        // manager or application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * The four strings are passed straight to the model; nothing here checks them for null or
     * empty.
     */
    public void getTypeList(String account, String token, String type, String search) {
        if (mRootView != null) {
            mRootView.onloadStart();
        }
        mModel
                .typelist(account, token, type, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(
                        new ErrorHandleSubscriber<BaseEntity<List<AddAssetListEntity>>>(
                                mErrorHandler) {
                            @Override
                            public void onNext(BaseEntity<List<AddAssetListEntity>> typeListBaseEntity) {
                                // The view may be detached when the response arrives; returning
                                // early also skips hideLoading.
                                if (mRootView == null) {
                                    return;
                                }
                                mRootView.hideLoading();
                                // Status mapping: any server code other than 200 gives 0, a 200
                                // with null or empty data gives 2, and a 200 with at least one
                                // entry gives 4. For example, code 200 with a list of three items
                                // yields onLoadEnd(4) and then onSuccess with those three items.
                                if (typeListBaseEntity.getCode() != 200) {
                                    mRootView.onLoadEnd(0);
                                } else if (typeListBaseEntity.getData() == null
                                        || typeListBaseEntity.getData().size() == 0) {
                                    mRootView.onLoadEnd(2);
                                } else {
                                    // onLoadEnd runs before onSuccess, so the view sees the status
                                    // change before it receives the data.
                                    mRootView.onLoadEnd(4);
                                    mRootView.onSuccess(typeListBaseEntity.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mRootView != null) {
                                    mRootView.onLoadEnd(1);
                                }
                            }
                        });
    }
}
