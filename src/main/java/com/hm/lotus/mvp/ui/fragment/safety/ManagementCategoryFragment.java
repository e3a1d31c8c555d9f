/*
 * Shows the security entries of one category in a list, where type 0 means every category, and
 * runs a periodic cloud backup of the full vault. onFirstVisible builds the list and starts a
 * Timer whose background thread posts a message every 30 seconds. mHandler then encrypts the
 * vault, compares its SHA-1 with the saved hash and asks the presenter to upload it, keeping the
 * hash in pendingHash until onUpSuccess stores it. Three bus events reload the list through
 * setSafetyList, while ExitHandlerEvent and teardown drop queued messages and onDestroy cancels
 * the timer.
 */
package com.hm.lotus.mvp.ui.fragment.safety;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.entity.CloudBackupEntity;
import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.data.event.CloudBackupEvent;
import com.hm.lotus.data.event.ExitHandlerEvent;
import com.hm.lotus.data.event.SecInfoEvent;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.di.component.DaggerManagementCategoryComponent;
import com.hm.lotus.mvp.contract.TwoStepVerificationContract;
import com.hm.lotus.mvp.presenter.TwoStepVerificationPresenter;
import com.hm.lotus.mvp.ui.adapter.ManagementListAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.Hash;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the stored security entries of one category and, every 30 seconds, uploads an encrypted
 * backup of the whole vault when its SHA-1 differs from the last hash saved.
 */
public class ManagementCategoryFragment extends BaseManagerFragment<TwoStepVerificationPresenter> implements TwoStepVerificationContract.View {
    private static final String EXTRA_NAME_TYPE = "type";
    /**
     * Category code from the arguments; 0 lists the whole vault, and any other value is passed to
     * selectSecInfo as a category filter.
     */
    private int mType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_container)
    FrameLayout flState;
    private ManagementListAdapter managementListAdapter;
    private List<SecInfoEntity> secInfoEntityList;
    /**
     * Last encrypted vault payload, overwritten on each tick that finds a non-empty vault.
     */
    private String data;
    private Timer timer;
    private List<CloudBackupEntity> cloudBackupEntityList;
    private CloudBackupEntity cloudBackupEntity;
    private CloudBackupEntity.CountBean countBean;
    private String pendingHash;
    /**
     * Created while the fragment is constructed, so handleMessage runs on the looper of the thread
     * that built the fragment, not on the Timer's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The backup is the whole vault, whichever category this page lists; an empty vault
            // never triggers an upload.
            List<SecInfoEntity> vault = SecInfoManager.selectSecInfo(Preferences.getToken());
            if (msg.what == 0 && vault.size() > 0) {
                data = PwEncryUtil.encrypt(GsonUtil.toJson(vault));
                // Example: if the vault has not changed since the last successful upload, its
                // SHA-1 equals the saved hash and the tick does nothing; a null result from
                // encrypt also skips the tick.
                if (data != null && !TextUtils.equals(Hash.shaEncrypt(data, "SHA-1"), Preferences.getCategoryData())) {
                    // The hash is stored only once the upload succeeds, so a backup that was not
                    // sent is tried again on a later tick.
                    cloudBackupEntityList = new ArrayList<>();
                    cloudBackupEntity = new CloudBackupEntity();
                    cloudBackupEntity.setFile(data);
                    cloudBackupEntity.setType(2);
                    cloudBackupEntity.setIs_auto(2);
                    cloudBackupEntity.setPix_time(Preferences.getSecInfoTime());
                    cloudBackupEntity.setFile_hash(Hash.shaEncrypt(data, "SHA-1"));
                    // The counts take five more queries, one for each of categories 1 to 5,
                    // alongside the total taken from the vault list.
                    countBean = new CloudBackupEntity.CountBean();
                    countBean.setCount(vault.size());
                    countBean.setDigit_account(SecInfoManager.selectSecInfo(Preferences.getToken(), 1).size());
                    countBean.setPassword(SecInfoManager.selectSecInfo(Preferences.getToken(), 2).size());
                    countBean.setVoucher(SecInfoManager.selectSecInfo(Preferences.getToken(), 3).size());
                    countBean.setBank_card(SecInfoManager.selectSecInfo(Preferences.getToken(), 4).size());
                    countBean.setUser_defined(SecInfoManager.selectSecInfo(Preferences.getToken(), 5).size());
                    cloudBackupEntity.setCount(countBean);
                    cloudBackupEntityList.add(cloudBackupEntity);
                    // Without an injected presenter nothing is sent and pendingHash is left
                    // untouched.
                    if(mPresenter != null){
                        pendingHash = cloudBackupEntity.getFile_hash();
                        // The request body is a JSON array holding a single backup entity.
                        mPresenter.upCloud(GsonUtil.toJson(cloudBackupEntityList));
                    }
                }
            }
        }
    };

    /**
     * Puts the category in the arguments bundle, which the framework restores with the fragment;
     * onCreate reads it back.
     */
    public static ManagementCategoryFragment newInstance(int type) {
        ManagementCategoryFragment fragment = new ManagementCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_NAME_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view and injects the
        // presenter into it.
        DaggerManagementCategoryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments without a null check, so the fragment expects to be created through
        // newInstance.
        mType = getArguments().getInt(EXTRA_NAME_TYPE);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_management_category, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Setup waits until the page is first shown, so the database queries and the timer start
        // only for pages the user opens.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        managementListAdapter = new ManagementListAdapter(new ArrayList<>());
        recyclerView.setAdapter(managementListAdapter);
        setSafetyList();
        timer = new Timer();
        // Delay 0 and period 30000 ms: the first backup check runs at once, then every 30 seconds.
        // The task runs on the Timer's own thread, so it only posts a message and leaves the work
        // to mHandler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        }, 0, 30000);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Reloads from the database on every call and shows either the list or the empty state. The
     * non-empty branch uses the adapter directly, so it relies on onFirstVisible having built it.
     */
    public void setSafetyList() {
        if (mType == 0) {
            secInfoEntityList = SecInfoManager.selectSecInfo(Preferences.getToken());
        } else {
            secInfoEntityList = SecInfoManager.selectSecInfo(Preferences.getToken(), mType);
        }
        if (secInfoEntityList.size() > 0) {
            onLoadEnd(4);
            managementListAdapter.setData(secInfoEntityList);
        } else {
            if (managementListAdapter != null) {
                managementListAdapter.clearData();
            }
            onLoadEnd(2);
        }
    }

    /**
     * Code 4 and any unlisted value call the one-argument setView; codes 2, 0 and 1 are passed
     * through together with the activity.
     */
    public void onLoadEnd(int type) {
        if (type == 4) {
            ViewUtil.create().setView(flState);
        } else if (type == 2) {
            ViewUtil.create().setView(getActivity(), flState, 2);
        } else if (type == 0) {
            ViewUtil.create().setView(getActivity(), flState, 0);
        } else if (type == 1) {
            ViewUtil.create().setView(getActivity(), flState, 1);
        } else {
            ViewUtil.create().setView(flState);
        }
    }

    /**
     * SecInfoEvent, CloudBackupEvent and WalletQuotesEvent all lead to the same reload, delivered
     * on the main thread where the list views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SecInfoEvent(SecInfoEvent exitHandlerEvent) {
        if (exitHandlerEvent != null) {
            setSafetyList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloudBackupEvent(CloudBackupEvent exitHandlerEvent) {
        if (exitHandlerEvent != null) {
            setSafetyList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WalletQuotesEvent(WalletQuotesEvent exitHandlerEvent) {
        if (exitHandlerEvent != null) {
            setSafetyList();
        }
    }

    /**
     * Called by the presenter after an upload; a success with no pending hash leaves the stored
     * hash as it is.
     */
    @Override
    public void onUpSuccess() {
        if (pendingHash != null) {
            Preferences.setCategoryData(pendingHash);
            pendingHash = null;
        }
    }

    @Override
    public void onDownloadSuccess(CloudDownloadEntity cloudDownloadEntity) {

    }

    /**
     * A failed upload keeps pendingHash, and since the saved hash is unchanged the next tick
     * resends the backup and replaces it.
     */
    @Override
    public void onNetError() {

    }

    /**
     * 关闭处理事件
     *
     * @param exitHandlerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitHandlerEvent(ExitHandlerEvent exitHandlerEvent) {
        // Only queued messages are dropped; the Timer keeps running, so later ticks post new
        // messages.
        if (exitHandlerEvent != null) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a tick that was queued but not yet handled, so no backup starts after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The backup timer ends with the page, or its thread ticks on for a page that is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
