/*
 * Drives a market screen by fetching banners, categories, a hot list, one shared item and a paged
 * list from the model, and handing each result to the view. Every request subscribes on the io
 * scheduler, delivers on the Android main thread and is bound to the view's lifecycle through
 * RxLifecycleUtils. Responses arrive wrapped in BaseEntity. Most handlers pass data on only when
 * the code is 200, and every failure path calls onNetError. The three injected fields are set
 * after the constructor runs and are cleared in onDestroy.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Application;

import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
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
public class MarketPresenter extends BasePresenter<MarketContract.Model, MarketContract.View> {
    /**
     * Field-injected after construction, so it is still null inside the constructor. Each request
     * hands it to its ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MarketPresenter(MarketContract.Model model, MarketContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls super first, then drops the references to the injected objects. A request started
     * after this point builds its subscriber with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void banner(String type) {

        // No loading callback is sent before this request, unlike shareDetail and list.
        mModel.banner(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<SafetyBannerEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<SafetyBannerEntity>> o) {
                        // Checked on every callback because the result arrives later on the main
                        // thread, when the view reference may be null.
                        if (mRootView != null) {
                            // Only code 200 reaches the view. Any other code ends the request with
                            // no view callback at all.
                            if (o.getCode() == 200) {
                                mRootView.onSuccess(o.getData());
                            }
                        }
                    }


                    // Overrides the subscriber's onError without calling super. On failure the
                    // view callback is therefore the only reaction here.
                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.onNetError();
                        }
                    }

                });
    }

    /**
     * Fetches the category list and applies the same 200-only rule as banner.
     */
    public void type() {
        mModel.type().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<DappTypeEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<DappTypeEntity>> o) {
                        if (mRootView != null) {
                            if (o.getCode() == 200) {
                                mRootView.onTypeSuccess(o.getData());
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

    /**
     * Unlike banner and type, the response code is not checked. Whatever getData returns,
     * including null, reaches onHotListSuccess.
     */
    public void hotlist(String type ,String lang) {
        mModel.hotlist(type ,lang).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<DappHotListEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<DappHotListEntity>> o) {
                        if (mRootView != null) {
                            mRootView.onHotListSuccess(o.getData());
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

    public void shareDetail(String id) {
        if (mRootView != null) {
            // Only onloadStart sits inside the null guard. The request below is issued even when
            // the view is null.
            mRootView.onloadStart(); }
            mModel.shareDetail(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseEntity<DappHotListEntity>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseEntity<DappHotListEntity> o) {
                            if (mRootView != null) {
                                // State 4 is set before the data is delivered. The response code
                                // is not checked here.
                                mRootView.loadState(4);
                                mRootView.onShareSuccess(o.getData());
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

    /**
     * currentPage is sent to the model, and the refresh flag is captured by the callbacks. Both
     * are echoed back through loadFinish and onListSuccess so the view can tell a refresh from a
     * page append.
     */
    public void list(String type ,String orderby ,String title ,String lang ,int currentPage,boolean refresh) {
        if (mRootView != null) {
            mRootView.onloadStart(); }
        mModel.list(type ,orderby ,title ,lang ,currentPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<DappListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<DappListEntity> o) {
                        if (mRootView != null) {
                            if (o.getCode() == 200) {
                                // Example: code 200 with null data calls loadState(2), then
                                // loadFinish(refresh, true), then onListSuccess(null, refresh).
                                // onListSuccess must therefore accept null.
                                if (o.getData() == null) {
                                    mRootView.loadState(2);
                                    mRootView.loadFinish(refresh,true);
                                }else {
                                    mRootView.loadState(4);
                                    mRootView.loadFinish(refresh,false);
                                }
                                mRootView.onListSuccess(o.getData(),refresh);
                            }else {
                                // A non-200 code sets state 0 and finishes loading without calling
                                // onListSuccess.
                                mRootView.loadState(0);
                                mRootView.loadFinish(refresh,false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            // On failure, loadFinish runs before loadState(1). This is the reverse
                            // of the order used in onNext.
                            mRootView.onNetError();
                            mRootView.loadFinish(refresh,false);
                            mRootView.loadState(1);
                        }
                    }
                });
    }
}
