/*
 * Screen where the user draws a new gesture pattern twice to set it. The lock view reports each
 * finished pattern to onComplete, which stores the first entry in GesturePw and compares the
 * second with it. A match is encrypted and sent to the presenter, and its SetSuccess callback sets
 * the gesture flag in preferences. It then either closes the screen or opens the home screen,
 * depending on the launch type. The reset button empties the stored first entry so drawing starts
 * over.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerSetGestureComponent;
import com.hm.lotus.mvp.contract.GestureContract;
import com.hm.lotus.mvp.presenter.GesturePresenter;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.jess.arms.di.component.AppComponent;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.JDFinancePainter;

public class SetGesturePasswordActivity extends BaseManagerActivity<GesturePresenter> implements GestureContract.View
        , OnGestureLockListener {
    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.tv_write)
    TextView mTvWrite;
    @BindView(R.id.view_gesture)
    GestureLockView mGestureLockView;
    @BindView(R.id.tv_write_error)
    TextView mTvWriteError;
    @BindView(R.id.tv_unlock1)
    TextView mTvUnlock1;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    /**
     * Intent extra key for the launch type that initData reads into mType. If the extra is absent,
     * the type is 0.
     */
    private static final String GESTURE_TYPE = "gesture_type";
    private int mType;//手势密码设置的类型

    /**
     * Starts without a type, so mType stays 0 and success leads to the home screen. With
     * isOpenMode true the caller is finished, which needs context to be an Activity or the cast
     * throws ClassCastException.
     */
    public static void start(Context context, boolean isOpenMode) {
        Intent intent = new Intent(context, SetGesturePasswordActivity.class);
        context.startActivity(intent);
        if (isOpenMode) {
            ((Activity) context).finish();
        }
    }

    /**
     * Passes a launch type as well. Type 2 hides the bottom bar and makes success simply close
     * this screen.
     */
    public static void start(Context context, int type, boolean isOpenMode) {
        Intent intent = new Intent(context, SetGesturePasswordActivity.class);
        intent.putExtra(GESTURE_TYPE, type);
        context.startActivity(intent);
        if (isOpenMode) {
            ((Activity) context).finish();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_gesture_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
        setStatusBar(false);
        mTvUnlock1.setText(getString(R.string.set_fingerprint));
        if (getIntent() != null) {
            mType = getIntent().getIntExtra(GESTURE_TYPE, 0);
            // 类型 2 隐藏底部栏
            if (mType == 2) {
                mRlBottom.setVisibility(View.GONE);
            }
        }
        // Reset stays hidden until a first valid pattern has been stored.
        mTvReset.setVisibility(View.GONE);
        mGestureLockView.setPainter(new JDFinancePainter());
        // Registering this activity is what routes onStarted, onProgress and onComplete here.
        mGestureLockView.setGestureLockListener(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetGestureComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_unlock1, R.id.tv_reset})
    public void onClick(View view) {
        // Repeated taps on the same id within ClickUtil's window are dropped.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_unlock1:
                // Passing true also finishes this screen after the fingerprint screen is launched.
                OpenFingerPrintLoginActivity.start(this, true);
                break;
            case R.id.tv_reset:
                mTvWrite.setText(getString(R.string.set_gesture_password));
                mTvWriteError.setVisibility(View.INVISIBLE);
                // With GesturePw empty, the next onComplete treats its pattern as a first entry
                // again.
                GesturePw = "";
                break;
            default:
                break;
        }
    }

    /**
     * First pattern waiting for confirmation. Null and empty both count as "none yet", because
     * TextUtils.isEmpty treats them the same.
     */
    private String GesturePw;

    @Override
    public void onComplete(String pswd) {
        if (TextUtils.isEmpty(pswd)) {
            return;
        }
        // Patterns shorter than four characters are rejected. For example, "123" shows the message
        // and clears the view, leaving GesturePw untouched.
        if (pswd.length() < 4) {
            showMessage(getString(R.string.points_cponnected));
            mGestureLockView.clearView();
            return;
        } else {
            // No first entry yet: this pattern is saved, reset is shown, and the prompt asks for
            // the pattern again.
            if (TextUtils.isEmpty(GesturePw)) {
                mTvReset.setVisibility(View.VISIBLE);
                mTvWrite.setText(getString(R.string.confirm_gesture_password_again));
                GesturePw = pswd;
                mGestureLockView.clearView();
            } else {
                // On the second entry, only an exact string match proceeds. The presenter receives
                // the PwEncryUtil-encrypted form, not the raw pattern.
                if (TextUtils.equals(pswd, GesturePw)) {
                    if (mPresenter != null)
                        mPresenter.setgesture(PwEncryUtil.encrypt(pswd));
                } else {
                    // On a mismatch GesturePw is kept, so the next pattern is compared with the
                    // same first entry again.
                    mTvWriteError.setVisibility(View.VISIBLE);
                    mTvWriteError.setText(getString(R.string.the_last_input_error));
                    mGestureLockView.showErrorStatus(400);
                }
            }
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(String pswd) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.create().showToast(message);
    }


    @Override
    public void showLoading() {
        ViewUtil.create().show(this);
    }

    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    /**
     * The shared contract's login callbacks have no effect on this screen.
     */
    @Override
    public void LoginSuccess() {

    }

    @Override
    public void LoginFail(String msg) {

    }

    @Override
    public void onNetError() {
        showMessage(getString(R.string.net_err));
    }

    /**
     * Called after the presenter accepts the gesture. A fixed success text is shown instead of
     * msg.
     */
    @Override
    public void SetSuccess(String msg) {
        showMessage(getString(R.string.setting_success));
        // The flag is saved before navigating, so it is set on either path below.
        Preferences.setGesture(true);
        // Type 2 returns to the launching screen. Any other type, including the default 0, opens
        // HomeActivity with open mode true.
        if (mType == 2) {
            finish();
        } else {
            HomeActivity.start(this, true);
        }
    }
}
