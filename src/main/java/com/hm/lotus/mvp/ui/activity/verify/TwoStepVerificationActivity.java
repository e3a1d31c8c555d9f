package com.hm.lotus.mvp.ui.activity.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.data.datasupport.TwostepVerificationEntity;
import com.hm.lotus.data.event.VerificationEvent;
import com.hm.lotus.mvp.ui.adapter.TwoStepVerificationAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.PermissionUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.TwostepVerificationManager;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 两步验证
 * Lists the logged-in user's two-step accounts with their live codes. An account is added by hand
 * (AddManullyActivity) or by scanning its QR code; both give back an otpauth:// text.
 */
public class TwoStepVerificationActivity extends BaseManagerActivity {
    private static final int REQUEST_ADD = 11001;
    private static final int REQUEST_SCAN = 11002;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcy_verify)
    RecyclerView mRcyVerify;
    @BindView(R.id.fl_container)
    FrameLayout flState;

    private TwoStepVerificationAdapter adapter;

    /**
     * When isFinish is true, context must be an Activity, or the cast throws.
     */
    public static void start(Context context, boolean isFinish) {
        context.startActivity(new Intent(context, TwoStepVerificationActivity.class));
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_two_step_verification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        mTvTitle.setText(getString(R.string.label_rl_two_step));
        adapter = new TwoStepVerificationAdapter(new ArrayList<>());
        mRcyVerify.setLayoutManager(new LinearLayoutManager(this));
        mRcyVerify.setAdapter(adapter);
        setList();
    }

    /**
     * Reloads the accounts; none shows the no-data view.
     */
    private void setList() {
        List<TwostepVerificationEntity> list = TwostepVerificationManager.select(Preferences.getToken());
        // The manager returns null when the query fails.
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setData(list);
        if (list.size() == 0) {
            ViewUtil.create().setView(this, flState, ViewUtil.STATE_NO_DATA);
        } else {
            ViewUtil.create().setView(flState);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_manully, R.id.tv_scan})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_manully:
                startActivityForResult(new Intent(this, AddManullyActivity.class), REQUEST_ADD);
                break;
            case R.id.tv_scan:
                // The scanner opens only after the camera permission is granted.
                PermissionUtil.requestCodePermissions(this, new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        startActivityForResult(new Intent(TwoStepVerificationActivity.this, CaptureActivity.class), REQUEST_SCAN);
                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onAlwaysFailure() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_SCAN) && resultCode == RESULT_OK) {
            addVerify(data);
            setList();
        }
    }

    /**
     * Stores the account of an otpauth://totp|hotp/label?secret=...&issuer=... text, its secret
     * encrypted. The kind is qr_scan_type when the result has it (AddManullyActivity always writes
     * totp), else the URI's: 0 time based, 1 counter based. A secret already stored is not added
     * again; a text without a usable secret is refused.
     */
    private void addVerify(Intent data) {
        Uri uri = Uri.parse(data.getStringExtra(HMConstant.INTENT_EXTRA_KEY_QR_SCAN));
        if (!uri.isHierarchical()) {
            ToastUtil.create().showToast(getString(R.string.invalid_input_key));
            return;
        }
        String secret = uri.getQueryParameter("secret");
        if (TextUtils.isEmpty(VerifyUtil.getAuthCode(secret, System.currentTimeMillis()))) {
            ToastUtil.create().showToast(getString(R.string.invalid_input_key));
            return;
        }
        String token = Preferences.getToken();
        List<TwostepVerificationEntity> found = TwostepVerificationManager.selectVerification(token, PwEncryUtil.encrypt(secret));
        if (found != null && found.size() > 0) {
            return;
        }
        int type = data.getIntExtra(HMConstant.INTENT_EXTRA_TYPE, TextUtils.equals(uri.getHost(), "hotp") ? 1 : 0);
        TwostepVerificationManager.saveVerification(type, token, uri.getLastPathSegment(), PwEncryUtil.encrypt(secret),
                uri.getQueryParameter("issuer"));
    }

    /**
     * Posted by a row when its delete empties the list. MAIN_ORDERED: the row posts before it
     * deletes the account from the database, so the reload waits until that is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void VerificationEvent(VerificationEvent event) {
        setList();
    }
}
