/*
 * Lets the signed-in user copy their two-step verification entries and security-info records to
 * the cloud and merge them back from it. A backup reads both local tables for the current token.
 * It serializes each table to JSON, encrypts it with PwEncryUtil, hashes the ciphertext and sends
 * a two-element list through the presenter. A restore runs in the other direction:
 * onDownloadSuccess decrypts each downloaded file by its type and inserts only the records not
 * already stored locally. It then posts a CloudBackupEvent and records the backup time, which
 * initData reads back from Preferences on the next visit.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.datasupport.TwostepVerificationEntity;
import com.hm.lotus.data.entity.CloudBackupEntity;
import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.data.event.CloudBackupEvent;
import com.hm.lotus.di.component.DaggerCloudBackupComponent;
import com.hm.lotus.mvp.contract.CloudBackupContract;
import com.hm.lotus.mvp.presenter.CloudBackupPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.DateUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.Hash;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.hm.lotus.util.manager.db.TwostepVerificationManager;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of the cloud backup contract; the presenter comes from the Dagger component built in
 * setupActivityComponent, and every call to it is guarded against null.
 */
public class CloudBackupActivity extends BaseManagerActivity<CloudBackupPresenter> implements CloudBackupContract.View {

    @BindView(R.id.card_time)
    CardView mCardTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Parsed records from the last download; twosteplist2 and secInfolist2 hold the local
     * snapshots they are compared against.
     */
    private List<TwostepVerificationEntity> twosteplist;
    private List<TwostepVerificationEntity> twosteplist2;
    private List<CloudDownloadEntity.ListDTO> listbean;
    private List<SecInfoEntity> secInfolist2;
    private List<SecInfoEntity> secInfolist;
    /**
     * Decrypted JSON per backup type, set by onDownloadSuccess; if a download lacks a file of one
     * type, the field keeps its earlier value, or null on first use.
     */
    private String twostep;
    private String safetyinfo;
    /**
     * Scratch state for building the upload; a new entity and count object is made for each list
     * entry.
     */
    private CloudBackupEntity cloudBackupEntity;
    private List<CloudBackupEntity> list;
    private CloudBackupEntity.CountBean countBean;
    private String data;

    /**
     * When isNew is true the context is cast to Activity and finished, so callers must then pass
     * an Activity or the cast throws.
     */
    public static void start(Context context, boolean isNew) {
        Intent intent = new Intent(context, CloudBackupActivity.class);
        context.startActivity(intent);
        if (isNew) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCloudBackupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cloud_backup;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(false,false);
        mTvTitle.setText(getString(R.string.cloud_backup));
        // The stored time is the formatted text saved by setTime; with none saved the card is
        // hidden until a restore shows it again.
        if (!TextUtils.isEmpty(Preferences.getTime())){
            mTvTime.setText(Preferences.getTime());
        }else {
            mCardTime.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_backup_cloud, R.id.tv_restore_local})
    public void onclick(View view) {
        // Returns early when ClickUtil reports a fast repeat click on the same view id.
        if(ClickUtil.isFastClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_backup_cloud:
                list = new ArrayList<>();
                // Aborts only when both tables are empty; if just one is empty, a placeholder
                // entry carrying only type and is_auto is still uploaded for it.
                if (TwostepVerificationManager.select(Preferences.getToken()).size() == 0 && SecInfoManager.selectSecInfo(Preferences.getToken()).size() == 0) {
                    showMessage(this.getString(R.string.no_data_to_backup));
                    return;
                }
                // Type 1 entry: file is the encrypted JSON of all two-step entries, file_hash is
                // the SHA-1 of that encrypted text rather than of the JSON, and count is the
                // number of entries.
                cloudBackupEntity = new CloudBackupEntity();
                if (TwostepVerificationManager.select(Preferences.getToken()).size() != 0) {
                    data = PwEncryUtil.encrypt(GsonUtil.toJson(TwostepVerificationManager.select(Preferences.getToken())));
                    cloudBackupEntity.setFile(data);
                    cloudBackupEntity.setType(1);
                    cloudBackupEntity.setIs_auto(1);
                    cloudBackupEntity.setPix_time(Preferences.getVerificationTime());
                    cloudBackupEntity.setFile_hash(Hash.shaEncrypt(data,"SHA-1"));
                    countBean = new CloudBackupEntity.CountBean();
                    countBean.setCount(TwostepVerificationManager.select(Preferences.getToken()).size());
                    cloudBackupEntity.setCount(countBean);

                } else {
                    cloudBackupEntity.setType(1);
                    cloudBackupEntity.setIs_auto(1);
                }
                list.add(cloudBackupEntity);
                // A fresh object is needed because the first one is already in the list and
                // setting fields on it would change that entry.
                cloudBackupEntity = new CloudBackupEntity();
                if (SecInfoManager.selectSecInfo(Preferences.getToken()).size() != 0) {
                    data = PwEncryUtil.encrypt(GsonUtil.toJson(SecInfoManager.selectSecInfo(Preferences.getToken())));
                    cloudBackupEntity.setFile(data);
                    cloudBackupEntity.setType(2);
                    cloudBackupEntity.setIs_auto(1);
                    cloudBackupEntity.setPix_time(Preferences.getSecInfoTime());
                    cloudBackupEntity.setFile_hash(Hash.shaEncrypt(data,"SHA-1"));
                    countBean = new CloudBackupEntity.CountBean();
                    countBean.setCount(SecInfoManager.selectSecInfo(Preferences.getToken()).size());
                    // Per-category counts query by type codes 1 to 5, separately from the total
                    // count above.
                    countBean.setDigit_account(SecInfoManager.selectSecInfo(Preferences.getToken(),1).size());
                    countBean.setPassword(SecInfoManager.selectSecInfo(Preferences.getToken(),2).size());
                    countBean.setVoucher(SecInfoManager.selectSecInfo(Preferences.getToken(),3).size());
                    countBean.setBank_card(SecInfoManager.selectSecInfo(Preferences.getToken(),4).size());
                    countBean.setUser_defined(SecInfoManager.selectSecInfo(Preferences.getToken(),5).size());
                    cloudBackupEntity.setCount(countBean);
                } else {
                    cloudBackupEntity.setType(2);
                    cloudBackupEntity.setIs_auto(1);
                }
                list.add(cloudBackupEntity);
                if (mPresenter != null) {
                    // Sends a JSON array of two objects, type 1 first and type 2 second.
                    mPresenter.upCloud(GsonUtil.toJson(list));
                }
                break;
            case R.id.tv_restore_local:
                if (mPresenter != null) {
                    mPresenter.downloadCloud();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.create().showImgToast(message);
    }

    @Override
    public void onNetError() {
        showMessage(getResources().getString(R.string.net_err));
    }

    @Override
    public void showLoading() {
        ViewUtil.create().show(this);
    }

    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    @Override
    public void onUpSuccess() {

    }

    @Override
    public void onDownloadSuccess(CloudDownloadEntity cloudDownloadEntity) {
        // Any type other than 1 is treated as security info, and a later file of the same type
        // overwrites an earlier one.
        listbean = cloudDownloadEntity.getList();
        // Merging and the event happen only for a non-empty list, but the backup time below is
        // updated in every case.
        if (listbean.size() > 0) {
            for (int i = 0; i < listbean.size(); i++) {
                if (listbean.get(i).getType() == 1) {
                    twostep = PwEncryUtil.decrypt(listbean.get(i).getFile());
                } else {
                    safetyinfo = PwEncryUtil.decrypt(listbean.get(i).getFile());
                }
            }
            twosteplist = GsonUtil.getObjectList(twostep, TwostepVerificationEntity.class);
            secInfolist = GsonUtil.getObjectList(safetyinfo, SecInfoEntity.class);
            setTwostep();
            setSafetyinfo();
            // Posted after both merges so subscribers reloading their lists see the restored
            // records.
            EventBus.getDefault().post(new CloudBackupEvent());
        }
        setTime(cloudDownloadEntity.getTime());
    }

    /**
     * Makes the card visible and stores the displayed text, so initData can show the same string
     * without reformatting.
     */
    public void setTime(Integer timestamps) {
        mCardTime.setVisibility(View.VISIBLE);
        mTvTime.setText(DateUtil.stampToDate(timestamps));
        Preferences.setTime(mTvTime.getText().toString());
    }


    /**
     * Inserts downloaded two-step entries whose secret matches no local entry. The local list is
     * read once before the loop, so two downloaded entries with the same secret are both inserted.
     */
    public void setTwostep() {
        boolean mark;
        twosteplist2 = TwostepVerificationManager.select(Preferences.getToken());
        for (TwostepVerificationEntity entity : twosteplist) {
            mark = true;
            for (TwostepVerificationEntity entity1 : twosteplist2) {
                if (TextUtils.equals(entity.getSecret(), entity1.getSecret())) {
                    mark = false;
                    break;
                }
            }
            if (mark) {
                TwostepVerificationManager.saveVerification(entity.getType(), Preferences.getToken(), entity.getUser(), entity.getSecret(),entity.getIssuer());
            }
        }
    }

    /**
     * Inserts downloaded records whose formatted creation time matches no local record, passing
     * the original createTime so the restored copy keeps it. The local snapshot is taken before
     * the loop, so downloaded duplicates are not checked against each other.
     */
    public void setSafetyinfo() {
        boolean mark;
        secInfolist2 = SecInfoManager.selectSecInfo(Preferences.getToken());
        for (SecInfoEntity entity : secInfolist) {
            mark = true;
            // entries with the same creation time are treated as already present
            for (SecInfoEntity entity1 : secInfolist2) {
                if (TextUtils.equals(DateUtil.getStringDate(entity.getCreateTime()),DateUtil.getStringDate(entity1.getCreateTime()))) {
                    mark = false;
                    break;
                }
            }
            if (mark) {
                SecInfoManager.saveSecInfo(Preferences.getToken(), entity.getType(), entity.getTitle(), entity.getDeleteAt(), entity.getInfo(),entity.isIsencrypt(),entity.getCreateTime());
            }
        }
    }
}
