/*
 * Entry screen for binding a hardware token, with a display mode read from the launching intent.
 * The mode hides either the toolbar or the bottom bar. Clicks on back, fingerprint setup and
 * bind-now all go through one debounced handler. The bind action checks NFC support and state
 * before opening BindHotCopherActivity.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.FingerPrintUtil;
import com.hm.lotus.util.ToastUtil;
import com.jess.arms.di.component.AppComponent;

public class HotCopherActivity extends BaseManagerActivity {
    /**
     * Intent extra key that start writes and initData reads back.
     */
    private static final String HOT_COPHER_TYPE = "hot_copher_type";
    @BindView(R.id.ll_toolbar)
    LinearLayout mLlToolBar;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.view_line)
    View mViewLine;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_unlock1)
    TextView mTvUnlock1;
    /**
     * Identifier passed to FingerPrintUtil.supportFingerprint.
     */
    private String Tag = HotCopherActivity.class.getName();

    /**
     * isClose casts the context to Activity, so it must be an Activity whenever it is true.
     */
    public static void start(Context context, int status, boolean isClose) {
        Intent intent = new Intent(context, HotCopherActivity.class);
        intent.putExtra(HOT_COPHER_TYPE, status);
        context.startActivity(intent);
        if (isClose) {
            ((Activity) context).finish();
        }
    }

    // Display mode passed by the caller; 1 hides the toolbar, 2 hides the bottom bar
    private int mType;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hot_copher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false,false);
        mTvTitle.setText(getString(R.string.binding_hardware));

        // A missing extra yields 0, which matches neither case, so both bars stay as laid out.
        mType = getIntent().getIntExtra(HOT_COPHER_TYPE, 0);
        switch (mType) {
            case 1:
                mLlToolBar.setVisibility(View.INVISIBLE);
                // With the toolbar invisible but still occupying space, the content area gets a
                // white background.
                mRlContent.setBackgroundColor(getResources().getColor(R.color.color_white_ffffff));
                break;
            case 2:
                mRlBottom.setVisibility(View.GONE);

                break;
        }

        mTvUnlock1.setText(getText(R.string.set_fingerprint));
        // On devices without fingerprint support the setup link and its divider are both hidden.
        if (!FingerPrintUtil.supportFingerprint(Tag)) {
            mTvUnlock1.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back, R.id.tv_unlock1, R.id.tv_bindnow})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_unlock1:
                OpenFingerPrintLoginActivity.start(this, true);
                break;
            case R.id.tv_bindnow:

                // A null default adapter means the device has no NFC, so only a toast is shown. An
                // adapter that is turned off sends the user to the NFC settings screen. Only when
                // NFC is on does binding start.
                if (NfcAdapter.getDefaultAdapter(this) == null) {
                    ToastUtil.create().showToast(getString(R.string.does_not_support_nfc));
                } else if (!NfcAdapter.getDefaultAdapter(this).isEnabled()) {
                    ToastUtil.create().showToast(getString(R.string.please_nfc));
                    startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                } else {
                    // Passing false keeps this screen on the back stack beneath the binding
                    // screen.
                    BindHotCopherActivity.start(this, false);

                }
                break;
        }
    }
}
