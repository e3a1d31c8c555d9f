/*
 * Login screen that unlocks with an NFC hardware token. initData obtains the NFC adapter and a
 * pending intent that routes tag intents back to this same instance, and onResume and onPause turn
 * foreground dispatch on and off. Each tag that arrives in onNewIntent is stored and, when the
 * network is reachable, handed to HandlerMsg as a message. The handler exchanges a hello with the
 * tag through NfcProtocolImp and opens HomeActivity if NfcUtil accepts the reply. A tv_unlock1
 * link switches to fingerprint login when that option is enabled.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrera.nfc.demo.NfcProtocolImp;
import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.nfc.NfcUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.cache.util.NetUtils;

public class HardwareLoginActivity extends BaseManagerActivity {

    @BindView(R.id.tv_phone)
    TextView mphone;
    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.tv_unlock1)
    TextView mTvUnlock1;
    @BindView(R.id.view_line)
    View mViewLine;
    /**
     * The only message code that HandlerMsg acts on.
     */
    private final int USER_HARDWARE_LOGIN = 1;
    /**
     * Written by onNewIntent and read later by the handler, so it holds whichever tag arrived most
     * recently.
     */
    private Tag tag;
    private HandlerMsg mHandler = new HandlerMsg();
    private NfcAdapter mNFCAdapter;
    private PendingIntent mPendingIntent;

    /**
     * When isClose is true the context is cast to Activity and finished, so callers that pass true
     * must pass an Activity.
     */
    public static void start(Context context, boolean isClose) {
        Intent intent = new Intent(context, HardwareLoginActivity.class);
        context.startActivity(intent);
        if (isClose) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hardware;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
        setStatusBar(false);
        mTvUnlock1.setText(R.string.fingerprint_unlock);
        // The divider stays visible only when both fingerprint and gesture unlock are enabled;
        // turning either off hides it.
        if (!Preferences.getFingerPrint()) {
            mTvUnlock1.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
        if (!Preferences.getGesture()) {
            mViewLine.setVisibility(View.GONE);
        }
        mphone.setText(VerifyUtil.mobilePhoneReplace(Preferences.getEmail()));
        mNFCAdapter = NfcAdapter.getDefaultAdapter(this);
        // FLAG_ACTIVITY_SINGLE_TOP makes a dispatched tag reach this running instance through
        // onNewIntent instead of starting a new copy.
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HardwareLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        NfcUtil.CheckNfc(this, mNFCAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Null filters and tech lists mean any tag scanned while this screen is in front is sent
        // here.
        mNFCAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Foreground dispatch may only stay active while the activity is resumed, so it is turned
        // off in onPause.
        mNFCAdapter.disableForegroundDispatch(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null) {
                if (NetUtils.isConnectNet(HMApplication.getContext())) {
                    // Posting a message defers the tag exchange to the main looper instead of
                    // doing it inside onNewIntent.
                    mHandler.sendEmptyMessage(USER_HARDWARE_LOGIN);
                } else {
                    ToastUtil.create().showToast("连接失败,请检查网络");
                }
            } else {
                ToastUtil.create().showToast("移开硬件重新连接");
            }
        } else {
            ToastUtil.create().showToast("onNewIntent intent is null");
        }
    }


    @OnClick(R.id.tv_unlock1)
    public void onViewClicked(View view) {
        // Taps on the same view id that ClickUtil judges too close together are ignored.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_unlock1:
                FingerPrintLoginActivity.start(this, true);
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing queued messages stops a pending login from opening HomeActivity after this
            // screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * As a non-static inner class the handler keeps a reference to the activity, and it uses that
     * reference to start HomeActivity.
     */
    public class HandlerMsg extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == USER_HARDWARE_LOGIN) {
                try {
                    if (NfcUtil.checkCanUnBindHW(NfcProtocolImp.INSTANCE.hello(tag))) {
                        HomeActivity.start(HardwareLoginActivity.this, true);
                    } else {
                        ToastUtil.create().showToast("火密盾匹配失败!");
                    }
                } catch (Exception e) {
                    ToastUtil.create().showToast(e.toString());
                }
            }
        }
    }
}
