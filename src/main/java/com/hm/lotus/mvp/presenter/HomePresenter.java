/*
 * Drives the home screen: it asks the model for the user profile, the latest app version and the
 * cloud backup, and handles each reply on the main thread. Each request runs on an io thread, is
 * tied to the view's lifecycle and drops its result once mRootView is null. The cloud backup path
 * decrypts the downloaded files and parses them into two-step verification and security-info
 * entities. It merges them into local storage under the current token before posting
 * CloudBackupEvent. A static flag and a timer turn two back presses within two seconds into a
 * finish call.
 */
package com.hm.lotus.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.datasupport.TwostepVerificationEntity;
import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.data.event.CloudBackupEvent;
import com.hm.lotus.mvp.contract.HomeContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.model.entity.VersionUpdateEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.mvp.ui.dialog.VersionUpdateDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.DateUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.hm.lotus.util.manager.db.TwostepVerificationManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * These four are set by field injection after the constructor returns, so they are still null
     * inside the constructor; onDestroy clears them again.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super runs first, then the references are dropped so the presenter no longer holds the
        // Application and the other shared objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 获取用户信息
     */
    public void userinfo() {
        // Only a response with code 200 saves the user. Any other code shows the server message as
        // a toast when it is not empty, and a failed request is only printed.
        mModel.userinfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<LoginEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<LoginEntity> entity) {
                        if (mRootView != null) {
                            if (entity.getCode() == 200) {
                                Preferences.setUserInfo(entity.getData());
                            } else {
                                if (!TextUtils.isEmpty(entity.getMessage())) {
                                    ToastUtil.create().showToast(entity.getMessage());
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


    /**
     * 检测版本号
     */
    public void getVersionInfo(final Activity activity) {
        mModel.checkVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<VersionUpdateEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<VersionUpdateEntity> entity) {
                        if (mRootView != null) {
                            if (entity.getData() != null) {
                                // The dialog opens only when the server sent data and
                                // StringUtil.compareVersions returns true for the server version
                                // paired with the installed version from SystemUtil.getVersion. A
                                // null data body shows nothing.
                                if (StringUtil.compareVersions(entity.getData().getVersion_nu(), SystemUtil.getVersion(activity))) {
                                    showVersionDialog(activity, entity.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


    /*版本更新对话框*/
    public void showVersionDialog(final Activity activity, VersionUpdateEntity entity) {
        // The current time in milliseconds is appended as a query, so each dialog gets a distinct
        // address, for example url?1700000000000.
        VersionUpdateDialog updateDialog = new VersionUpdateDialog(activity, entity.getVersion_nu(), entity.getMethod(), entity.getProfile(), entity.getUrl() + "?" + System.currentTimeMillis());
        updateDialog.show();
    }

    /**
     * 下载云备份
     */
    public void downloadCloud() {
        mModel.down().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<CloudDownloadEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<CloudDownloadEntity> entity) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (entity.getCode() == 200) {
                                // This is saved before the list is checked, so the backup time is
                                // updated even when the list is empty and no merge or
                                // CloudBackupEvent follows.
                                Preferences.setTime(DateUtil.stampToDate(entity.getData().getTime().intValue()));
                                List<CloudDownloadEntity.ListDTO> cloudList = entity.getData().getList();
                                if (cloudList.size() > 0) {
                                    String twostepDate = null, sectifinfoDate = null;
                                    // Entries with type 1 feed the two-step string, any other
                                    // non-null type feeds the security-info string, and a null
                                    // type is skipped. If two entries share a kind, the later one
                                    // overwrites the earlier string, so only the last one is
                                    // parsed. Example: types [1, 2, 1] leave twostepDate from the
                                    // third entry and sectifinfoDate from the second.
                                    for (int i = 0; i < cloudList.size(); i++) {
                                        if (cloudList.get(i).getType() != null && cloudList.get(i).getType().intValue() == 1) {
                                            // pix_time is optional: when it is present it is
                                            // stored as the time, and otherwise the stored value
                                            // is left alone.
                                            if (cloudList.get(i).getPix_time() != null) {
                                                Preferences.setVerificationTime(cloudList.get(i).getPix_time().intValue());
                                            }
                                            twostepDate = PwEncryUtil.decrypt(cloudList.get(i).getFile());
                                        } else {
                                            if (cloudList.get(i).getType() != null) {
                                                if (cloudList.get(i).getPix_time() != null) {
                                                    Preferences.setSecInfoTime(cloudList.get(i).getPix_time().intValue());
                                                }
                                                sectifinfoDate = PwEncryUtil.decrypt(cloudList.get(i).getFile());
                                            }
                                        }
                                    }
                                    // When no entry of a kind was present, the matching string is
                                    // still null here and is passed to GsonUtil as it is.
                                    List<TwostepVerificationEntity> twostepList = GsonUtil.getObjectList(twostepDate, TwostepVerificationEntity.class);
                                    List<SecInfoEntity> infoList = GsonUtil.getObjectList(sectifinfoDate, SecInfoEntity.class);
                                    setTwostep(twostepList);
                                    setSafetyinfo(infoList);
                                    // This is posted only after both merges finish, so listeners
                                    // see the merged local data.
                                    EventBus.getDefault().post(new CloudBackupEvent());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download goes to onNetError instead of mErrorHandler, because
                        // this override does not call super.
                        if (mRootView != null) {
                            mRootView.onNetError();
                        }
                    }
                });
    }


    /*同步两步验证*/
    public void setTwostep(List<TwostepVerificationEntity> twostepEntities) {
        // Adds downloaded two-step entries that are not yet stored for the current token, matching
        // on secret with TextUtils.equals, which also treats two null secrets as equal. The stored
        // list is read once before the loop, so incoming entries are checked only against earlier
        // rows and not against each other. Example: with stored secrets {A, B} and downloaded {B,
        // C}, only C is saved.
        List<TwostepVerificationEntity> byId = TwostepVerificationManager.select(Preferences.getToken());
        for (TwostepVerificationEntity twostepEntity : twostepEntities) {
            boolean tag = true;
            for (TwostepVerificationEntity twostepEntity1 : byId) {
                if (TextUtils.equals(twostepEntity.getSecret(), twostepEntity1.getSecret())) {
                    tag = false;
                    break;
                }
            }
            if (tag) {
                TwostepVerificationManager.saveVerification(twostepEntity.getType(), Preferences.getToken(), twostepEntity.getUser(), twostepEntity.getSecret(), twostepEntity.getIssuer());
            }
        }
    }

    /*同步安全信息*/
    public void setSafetyinfo(List<SecInfoEntity> secInfoEntities) {
        // This is the same merge as setTwostep, but two entries count as the same when their
        // creation times format to the same string through DateUtil.getStringDate. A downloaded
        // entry whose time matches any stored one is dropped, whatever its title or content.
        List<SecInfoEntity> selectSecInfo = SecInfoManager.selectSecInfo(Preferences.getToken());
        for (SecInfoEntity secInfoEntity : secInfoEntities) {
            boolean tag = true;
            for (SecInfoEntity secInfoEntity1 : selectSecInfo) {
                if (TextUtils.equals(DateUtil.getStringDate(secInfoEntity.getCreateTime()), DateUtil.getStringDate(secInfoEntity1.getCreateTime()))) {
                    tag = false;
                    break;
                }
            }
            if (tag) {
                SecInfoManager.saveSecInfo(Preferences.getToken(), secInfoEntity.getType(), secInfoEntity.getTitle(), secInfoEntity.getDeleteAt(), secInfoEntity.getInfo(), secInfoEntity.isIsencrypt(), secInfoEntity.getCreateTime());
            }
        }
    }

    /*退出APP*/
    private static boolean isExit = false;

    /**
     * isExit is static, so every HomePresenter instance shares the two-press window. The first
     * press sets it, shows the tv_exit toast and schedules its reset. A second press within 2000
     * ms calls finishSuccess, and a press after the reset starts over.
     */
    public void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtil.create().showToast(mApplication.getString(R.string.tv_exit));
            /*利用Timer延迟重置退出状态*/
            final Timer timer = new Timer();
            // Each first press starts a new Timer. Its thread clears the flag once, 2000 ms later,
            // and then ends.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // 完全退出
            mRootView.finishSuccess();
        }
    }

}
