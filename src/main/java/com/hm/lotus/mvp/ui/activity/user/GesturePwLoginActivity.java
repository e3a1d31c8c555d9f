/*
 * Unlocks the app, or verifies the old pattern before a change, by having the user draw a pattern
 * on GestureLockView. A finished pattern is encrypted with PwEncryUtil and sent with the stored
 * email to the presenter's login. The answer comes back through LoginSuccess, which routes by the
 * type extra, or through LoginFail, which counts down attempts and locks the view for three
 * minutes after five failures. The lockout uses a CountDownTimer plus a Handler for a delayed
 * colour change, and both are cleared in onDestroy. The bottom options switch to fingerprint or
 * verification-code login instead.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerGestureComponent;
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

public class GesturePwLoginActivity extends BaseManagerActivity<GesturePresenter> implements GestureContract.View, OnGestureLockListener {
    @BindView(R.id.view_gesture)
    GestureLockView mGestureLockView;
    @BindView(R.id.tv_email)
    TextView mEmail;
    @BindView(R.id.tv_write)
    TextView mCurrent;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_unlock1)
    TextView mTvUnlock1;
    @BindView(R.id.tv_bar)
    TextView mTvBar;


    /**
     * Intent extra key carrying the mode; when it is absent the mode reads as 0.
     */
    private static final String GESTURE_TYPE = "gesture_type";
    private int mType;
    private CountDownTimer timer;
    /**
     * Attempts remaining before lockout; decremented in LoginFail and restored to 5 when the
     * lockout timer finishes.
     */
    private int errorCount = 5;
    /**
     * Runs the delayed colour change after a lockout; its queue is emptied on destroy.
     */
    private Handler handler = new Handler();


    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_gesture_pwd;
    }

    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, GesturePwLoginActivity.class);
        context.startActivity(intent);
        if (isLogin) {
            ((Activity) context).finish();
        }
    }

    /**
     * Type 2 re-verifies before the gesture is reset, type 1 leads to HomeActivity on success, and
     * other values only finish. As with the other overload, isLogin true requires an Activity
     * context.
     */
    public static void start(Context context, int type, boolean isLogin) {
        Intent intent = new Intent(context, GesturePwLoginActivity.class);
        intent.putExtra(GESTURE_TYPE, type);
        context.startActivity(intent);
        if (isLogin) {
            ((Activity) context).finish();
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGestureComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
        setStatusBar(false);
        mType = getIntent().getIntExtra(GESTURE_TYPE, 0);
        // In type 2 the alternative login options are hidden, and the header shows a prompt
        // instead of the email.
        if (mType == 2) {
            mLlBottom.setVisibility(View.GONE);
            mEmail.setText(getString(R.string.the_original_gesture_password));
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
            mEmail.setText(Preferences.getEmail());
            mTvUnlock1.setText(R.string.fingerprint_unlock);
            // The fingerprint option is shown only when fingerprint login is enabled in
            // Preferences.
            if (!Preferences.getFingerPrint() ) {
                mTvUnlock1.setVisibility(View.GONE);
            }
        }
        mGestureLockView.setPainter(new JDFinancePainter());
        mGestureLockView.setUseVibrate(true);
        mGestureLockView.setGestureLockListener(this);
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
    public void LoginSuccess() {
        if (mType == 2) {
            // isLogin is true, so this screen finishes after handing the same type to
            // SetGesturePasswordActivity.
            SetGesturePasswordActivity.start(this, mType, true);
        } else {
            if (mType == 1) {
                startActivity(new Intent(this, HomeActivity.class));
            }
            finish();
        }
    }

    @Override
    public void SetSuccess(String data) {

    }

    @Override
    public void LoginFail(String data) {
        mGestureLockView.showErrorStatus(400l);
        // Trace from 5: failures one to four take the count to 4, 3, 2 and 1 and show that number;
        // the fifth sees 1 - 1 = 0 and locks instead, leaving the count at 1 until the timer
        // resets it.
        if (errorCount - 1 <= 0) {
            setonTouch(true);
            startCountDown();
            // Delayed by the same 400 ms as the error status shown above.
            handler.postDelayed(() -> setGestureBg(getResources().getColor(R.color.color_51)), 400);
        } else {
            setCurrent(getResources().getColor(R.color.color_51), getString(R.string.pw_error, --errorCount + ""));
        }
    }

    @Override
    public void onNetError() {
        showMessage(getString(R.string.net_err));
        // Clears the drawn pattern so the user can try again after a network error.
        mGestureLockView.clearView();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }


    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(String progress) {

    }

    @Override
    public void onComplete(String code) {
        // An empty pattern is ignored and no login request is made.
        if (TextUtils.isEmpty(code)) return;
        if (mPresenter != null) {
            // Only the encrypted pattern is sent; the email comes from Preferences, not from the
            // view.
            mPresenter.login(Preferences.getEmail(), PwEncryUtil.encrypt(code), 1);
        }

    }

    @OnClick({R.id.tv_unlock1, R.id.tv_code_login})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_unlock1:
                // Both alternatives finish this screen after launching.
                FingerPrintLoginActivity.start(this, 1, true);
                break;
            case R.id.tv_code_login:
                VerificationCodeLoginActivity.start(this, true);
                break;
        }
    }

    private void startCountDown() {
        if (timer == null) {
            // Runs for three minutes in 1-second ticks; each tick shows whole seconds left, e.g.
            // 179400 ms shows 179.
            timer = new CountDownTimer(3 * 60 * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int time = (int) (millisUntilFinished / 1000);
                    mCurrent.setText(getString(R.string.pw_retry, time + ""));
                }

                @Override
                public void onFinish() {
                    // Nulling the timer here lets a later lockout start a new one, since
                    // startCountDown only creates a timer when none exists.
                    cleanCountDown();
                    errorCount = 5;
                    setGestureBg(getResources().getColor(R.color.color_cc));
                    setCurrent(getResources().getColor(R.color.color_99), getString(R.string.enter_gp));
                    setonTouch(false);
                }
            }.start();
        }
    }

    public void cleanCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setGestureBg(int color) {
        mGestureLockView.setNormalColor(color);
    }

    public void setCurrent(int color, String state) {
        mCurrent.setTextColor(color);
        mCurrent.setText(state);
    }

    /**
     * The listener returns the flag as its consumed result: true swallows every touch so nothing
     * can be drawn, and false passes touches through to the lock view.
     */
    public void setonTouch(boolean clicks) {
        mGestureLockView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return clicks;
            }
        });

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // For key code 4 on its first, unrepeated press, the method returns false without calling
        // super, so the superclass handling is skipped; repeats and other keys go to super.
        if (paramInt == 4 && paramKeyEvent.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes the pending colour change and stops any lockout timer, so neither touches
            // views after destroy.
            handler.removeCallbacksAndMessages(null);
            cleanCountDown();
        }
    }

}
