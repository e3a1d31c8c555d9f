/*
 * Guides the user through binding a main and a spare NFC tag to the account and shows the progress
 * as a four-step timeline. Foreground dispatch, which is enabled in onResume and disabled in
 * onPause, delivers tag intents to onNewIntent. That method picks a step from stored Preferences
 * values and posts it to CalThread, a looper thread that runs the NfcProtocolImp calls away from
 * the main thread. Results are saved in Preferences, and the timeline is updated through
 * setAdapter on the UI thread. The presenter reports the main tag with type 1 and the spare with
 * type 2 via devicebinding, and onDestroy stops the looper thread.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrera.nfc.demo.NfcEntity;
import com.renrera.nfc.demo.NfcProtocolImp;
import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.data.entity.TimelineEntity;
import com.hm.lotus.data.event.BindHardWareEvent;
import com.hm.lotus.di.component.DaggerHotCopherComponent;
import com.hm.lotus.mvp.contract.HotCopherContract;
import com.hm.lotus.mvp.presenter.HotCopherPresenter;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.adapter.BindHotCopherAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.cache.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定热卡
 */
public class BindHotCopherActivity extends BaseManagerActivity<HotCopherPresenter> implements HotCopherContract.View {

    /**
     * Opens the binding screen; when isLogin is true the caller is finished, so context must then
     * be an Activity or the cast throws.
     */
    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, BindHotCopherActivity.class);
        context.startActivity(intent);
        if (isLogin) {
            ((Activity) context).finish();
        }
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_enter_app)
    TextView mTvEnterApp;
    @BindView(R.id.rcy_timeline)
    RecyclerView mRlTimeLine;
    private BindHotCopherAdapter bindHotCopherAdapter;
    private List<TimelineEntity> list;

    /**
     * Message codes for CalThread: 1 binds the main tag, 2 obtains and stores the cipher AES key,
     * 3 completes the spare binding.
     */
    private final int USER_BIND_HARDWARE1 = 1;
    private final int USER_BIND_HARDWARE2 = 2;
    private final int USER_BIND_HARDWARE3 = 3;

    private ProgressDialog mProgress;
    /**
     * Set by step 1 or by step 2's bindFlow branch; step 3 reads its bind id and public key and
     * fails while it is still null, because it is never loaded from Preferences.
     */
    private NfcEntity nfcEntity;
    private NfcAdapter mNFCAdapter;
    private PendingIntent mPendingIntent;
    private IntentFilter[] mIntentFilters;
    private String[][] mTechLists;
    private CalThread calThread;
    /**
     * Latest tag delivered to onNewIntent; handler steps read this field when they run, so each
     * step uses the most recently delivered tag.
     */
    private Tag tag;
    private String uniqueId;
    private String cipherAESKey;
    private boolean result;

    @Override
    public void onNetError() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_hot_copher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.binding_hardware));
        // Devices without NFC give null here, which onResume and onPause check before touching
        // dispatch.
        mNFCAdapter = NfcAdapter.getDefaultAdapter(this);
        // FLAG_ACTIVITY_SINGLE_TOP lets a dispatched tag reach this running instance through
        // onNewIntent instead of starting another one.
        mPendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, BindHotCopherActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        try {
            // Each inner array is one alternative, so a tag offering either IsoDep or NfcA
            // matches.
            mTechLists = new String[][]{new String[]{IsoDep.class.getName()}, new String[]{NfcA.class.getName()}};
            // If addDataType throws, mIntentFilters stays null while mTechLists is already set.
            ndef.addDataType("*/*");
            mIntentFilters = new IntentFilter[]{ndef};
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        mRlTimeLine.setLayoutManager(new LinearLayoutManager(this));
        bindHotCopherAdapter = new BindHotCopherAdapter();
        mRlTimeLine.setAdapter(bindHotCopherAdapter);
        // The initial timeline reflects what is already stored, so reopening the screen shows
        // earlier steps as done.
        bindHotCopherAdapter.setData(getTimeLine());
        // mHandler is only assigned once run() executes on the new thread.
        calThread = new CalThread();
        calThread.start();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHotCopherComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Builds four entries in fixed order: entry 0 is done if either a main or a spare id is
     * stored, entry 1 if a cipher AES key is stored, and entries 2 and 3 always start undone.
     * Example: main id stored, no key gives [true, false, false, false]. The list is kept in the
     * list field so setAdapter can change it later.
     */
    public List<TimelineEntity> getTimeLine() {
        list = new ArrayList<>();
        if (TextUtils.isEmpty(Preferences.getMainId()) && TextUtils.isEmpty(Preferences.getSpareId())) {
            list.add(new TimelineEntity(getString(R.string.pairing_is_successful), false));
        } else {
            list.add(new TimelineEntity(getString(R.string.pairing_is_successful), true));
        }
        if (!TextUtils.isEmpty(Preferences.getCipherAESKey())) {
            list.add(new TimelineEntity(getString(R.string.phone_and_wait), true));
        } else {
            list.add(new TimelineEntity(getString(R.string.phone_and_wait), false));
        }
        list.add(new TimelineEntity(getString(R.string.fire_shield), false));
        list.add(new TimelineEntity(getString(R.string.complete_binding), false));
        return list;
    }

    @OnClick({R.id.iv_back, R.id.tv_enter_app})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_enter_app: //进入主页
                HomeActivity.start(this, true);
                break;
        }
    }

    /**
     * 显示网络加载进度条
     */
    @Override
    public void showLoading() {
        ViewUtil.create().show(BindHotCopherActivity.this);
    }

    /**
     * 隐藏网络进度条
     */
    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    @Override
    public void BindSuccess(int flag) {
        // Presenter callback after devicebinding; it closes the dialog that onNewIntent opened.
        mProgress.dismiss();
    }

    @Override
    public void UnbindSuccess(String msg) {

    }

    @Override
    public void BindFailed(String msg) {
        showMessage(msg);
        mProgress.dismiss();
    }

    /**
     * Marks entries done by index and must run on the UI thread because it notifies the adapter. A
     * secondPosition of 0 means there is no second entry, so index 0 can only be marked through
     * firstPosition; setAdapter(2, 3), for example, marks the last two steps.
     */
    public void setAdapter(int firstPosition, int secondPosition) {
        list.get(firstPosition).setSelect(true);
        if (secondPosition != 0) {
            list.get(secondPosition).setSelect(true);
        }
        bindHotCopherAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null) {
                if (NetUtils.isConnectNet(HMApplication.getContext())) {
                    // The dialog cannot be cancelled, so it stays until a handler step, the catch
                    // block or a presenter callback dismisses it.
                    mProgress = new ProgressDialog(this);
                    mProgress.setMessage(getString(R.string.processing));
                    mProgress.setCancelable(false);
                    mProgress.show();
                    // With a stored main id and public key, the step is 2 when no cipher key is
                    // stored yet and 3 otherwise; without them it is step 1.
                    if (!TextUtils.isEmpty(Preferences.getMainId()) && !TextUtils.isEmpty(Preferences.getMainPubkey())) {
                        if (TextUtils.isEmpty(Preferences.getCipherAESKey())) {
                            calThread.mHandler.sendEmptyMessage(USER_BIND_HARDWARE2);
                        } else {
                            calThread.mHandler.sendEmptyMessage(USER_BIND_HARDWARE3);
                        }
                    } else {
                        calThread.mHandler.sendEmptyMessage(USER_BIND_HARDWARE1);
                    }
                } else {
                    showMessage(getString(R.string.check_the_network));
                }
            } else {
                showMessage(getString(R.string.remove_fire_shield));
            }
        } else {
            showMessage("onNewIntent intent is null");
        }
    }


    /**
     * Runs its own Looper so that bind steps execute one at a time, in the order posted, without
     * blocking the UI with NFC I/O.
     */
    class CalThread extends Thread {

        public Handler mHandler;

        @Override
        public void run() {
            // prepare must come before the Handler is created, because the no-argument Handler
            // binds to the current thread's looper.
            Looper.prepare();
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        switch (msg.what) {
                            case USER_BIND_HARDWARE1:
                                // Step 1 reads the tag's unique id, runs bindFlow with the MD5 of
                                // the login token, and stores the returned bind id, public key and
                                // tag id as the main device.
                                uniqueId = NfcProtocolImp.INSTANCE.uniqueId(tag);
                                nfcEntity = NfcProtocolImp.INSTANCE.bindFlow(tag, StringUtil.md5(Preferences.getToken()));
                                if (nfcEntity == null) {
                                    mProgress.dismiss();
                                    // Throwing jumps to the catch block, which asks the user to
                                    // bind again.
                                    throw new Exception();
                                }
                                Preferences.setMainId(nfcEntity.getBindId());
                                Preferences.setMainPubkey(nfcEntity.getPubKey());
                                Preferences.setMainTagid(uniqueId);
                                // Timeline updates and the presenter call are moved to the main
                                // thread.
                                runOnUiThread(() -> {
                                    setAdapter(0, 0);
                                    if (mPresenter != null) {
                                        mPresenter.devicebinding(1, Preferences.getMainPubkey(), Preferences.getMainId(), Preferences.getMainTagid());
                                    }
                                });
                                break;
                            case USER_BIND_HARDWARE2:
                                uniqueId = NfcProtocolImp.INSTANCE.uniqueId(tag);
                                // When a spare id is already stored, only bindFlowSpareStep2 runs.
                                // Otherwise bindFlow first sets nfcEntity for this tag, and then
                                // bindFlowSpareStep2, given the main public key, returns the
                                // cipher key that is stored.
                                if (!TextUtils.isEmpty(Preferences.getSpareId())) {
                                    cipherAESKey = NfcProtocolImp.INSTANCE.bindFlowSpareStep2(tag, StringUtil.md5(Preferences.getToken()), Preferences.getMainPubkey());
                                    Preferences.setCipherAESKey(cipherAESKey);
                                    runOnUiThread(() -> {
                                        setAdapter(1, 0);
                                        mProgress.dismiss();
                                    });
                                } else {
                                    nfcEntity = NfcProtocolImp.INSTANCE.bindFlow(tag, StringUtil.md5(Preferences.getToken()));
                                    if (nfcEntity == null) {
                                        mProgress.dismiss();
                                        throw new Exception();
                                    }
                                    cipherAESKey = NfcProtocolImp.INSTANCE.bindFlowSpareStep2(tag, StringUtil.md5(Preferences.getToken()), Preferences.getMainPubkey());
                                    Preferences.setCipherAESKey(cipherAESKey);
                                    runOnUiThread(() -> {
                                        setAdapter(1, 0);
                                        mProgress.dismiss();
                                    });
                                }
                                break;
                            case USER_BIND_HARDWARE3:
                                if (nfcEntity == null) {
                                    throw new Exception();
                                }
                                // Uses the stored cipher key; a false result counts as a failure.
                                result = NfcProtocolImp.INSTANCE.bindFlowSpareStep3(tag, StringUtil.md5(Preferences.getToken()), Preferences.getCipherAESKey());
                                if (!result) {
                                    throw new Exception();
                                }
                                runOnUiThread(() -> {
                                    ToastUtil.create().showToast(getString(R.string.binding_complete));
                                    mTvEnterApp.setVisibility(View.VISIBLE);
                                    setAdapter(2, 3);
                                    // Spare values are saved only after step 3 succeeds.
                                    // BindHardWareEvent notifies EventBus subscribers, and
                                    // devicebinding reports the spare with type 2.
                                    Preferences.setSpareId(nfcEntity.getBindId());
                                    Preferences.setSparePubkey(nfcEntity.getPubKey());
                                    Preferences.setSpareTagId(uniqueId);
                                    EventBus.getDefault().post(new BindHardWareEvent());
                                    if (mPresenter != null) {
                                        mPresenter.devicebinding(2, nfcEntity.getPubKey(), nfcEntity.getBindId(), uniqueId);
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        mProgress.dismiss();
                        ToastUtil.create().showToast(getString(R.string.please_bind_again));
                    }
                }
            };
            // Blocks processing messages until onDestroy quits the looper.
            Looper.loop();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNFCAdapter != null) {
            // Tags are routed to this activity only while it is resumed; Android requires dispatch
            // to be disabled again in onPause.
            mNFCAdapter.enableForegroundDispatch(this, mPendingIntent, mIntentFilters, mTechLists);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNFCAdapter != null) {
            mNFCAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNFCAdapter = null;
        // Pending steps are dropped and the looper quits, which lets CalThread's run() return.
        calThread.mHandler.removeCallbacksAndMessages(null);
        calThread.mHandler.getLooper().quit();
        calThread.mHandler = null;
    }
}
