/*
 * Loads the help-center list for its view and reports each outcome as a status number passed to
 * onLoadEnd. getHelpList calls onloadStart, runs the Model's help request on the IO scheduler and
 * returns to the main thread. It also binds the stream to the view's lifecycle. onDestroy clears
 * the injected fields after the base teardown.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.HelpCenterContract;
import com.hm.lotus.mvp.model.entity.HelpCenterEntity;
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
public class HelpCenterPresenter extends BasePresenter<HelpCenterContract.Model, HelpCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public HelpCenterPresenter(HelpCenterContract.Model model, HelpCenterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the fields only after super.onDestroy. A later getHelpList would build its subscriber
     * with a null error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Status mapping, traced from the code: code 200 with null data gives onLoadEnd(2), and code
     * 200 with data gives onLoadEnd(4) followed by onSuccess. Any other code gives 0, and a failed
     * request gives 1. An empty but non-null list still takes the 4 path.
     */
    public void getHelpList() {
        if (mRootView != null) {
            mRootView.onloadStart();
        }

        mModel.help()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<HelpCenterEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<HelpCenterEntity>> helpCenterEntityBaseEntity) {
                        if (mRootView != null) {
                            if (helpCenterEntityBaseEntity.getCode() == 200) {
                                if (helpCenterEntityBaseEntity.getData() == null) {
                                    mRootView.onLoadEnd(2);
                                } else {
                                    // onLoadEnd is called before onSuccess, so the view already
                                    // has its status when the list arrives.
                                    mRootView.onLoadEnd(4);
                                    mRootView.onSuccess(helpCenterEntityBaseEntity.getData());
                                }
                            } else {
                                mRootView.onLoadEnd(0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.onLoadEnd(1);
                        }
                    }
                });
    }
}
