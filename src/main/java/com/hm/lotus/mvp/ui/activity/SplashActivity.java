package com.hm.lotus.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.activity.user.FingerPrintLoginActivity;
import com.hm.lotus.mvp.ui.activity.user.GesturePwLoginActivity;
import com.hm.lotus.mvp.ui.activity.user.HardwareLoginActivity;
import com.hm.lotus.mvp.ui.activity.user.LoginActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.jess.arms.di.component.AppComponent;

/**
 * 启动页
 * The launcher, and the screen CustomActivityOnCrash restarts. After a short pause it routes by
 * what Preferences holds: no token goes to login; a logged-in user meets the lock screen that is
 * set (a bound hardware key first, then fingerprint, then gesture), each of which continues to
 * HomeActivity; with no lock set it goes straight home.
 */
public class SplashActivity extends BaseManagerActivity {

    private static final long SPLASH_DELAY = 1000L;

    private Handler mHandler = new Handler();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        mHandler.postDelayed(this::route, SPLASH_DELAY);
    }

    /**
     * Every branch finishes the splash, so back from the next screen leaves the app.
     */
    private void route() {
        if (TextUtils.isEmpty(Preferences.getToken())) {
            LoginActivity.start(this, true);
        } else if (!TextUtils.isEmpty(Preferences.getMainId()) || !TextUtils.isEmpty(Preferences.getSpareId())) {
            // HardwareLoginActivity accepts only a key whose id matches a stored main or spare id.
            HardwareLoginActivity.start(this, true);
        } else if (Preferences.getFingerPrint()) {
            // login_first 1 makes a successful unlock open HomeActivity.
            FingerPrintLoginActivity.start(this, 1, true);
        } else if (Preferences.getGesture()) {
            // Type 1 opens HomeActivity after the gesture is accepted.
            GesturePwLoginActivity.start(this, 1, true);
        } else {
            HomeActivity.start(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending route is dropped when the splash is left before it runs.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
