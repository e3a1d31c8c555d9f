package com.hm.lotus.mvp.ui.activity.error;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 崩溃页
 * The error screen CustomActivityOnCrash opens after an uncaught exception (set up in
 * HMApplication). Restart starts the configured restart activity (SplashActivity) again, close
 * ends the app.
 */
public class CustomErrorActivity extends BaseManagerActivity {

    private CaocConfig mConfig;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_custom_error;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        mConfig = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // Opened without the library's extras there is nothing to restart or close.
        if (mConfig == null) {
            finish();
        }
    }

    @OnClick({R.id.tv_restart, R.id.tv_close})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_restart:
                CustomActivityOnCrash.restartApplication(this, mConfig);
                break;
            case R.id.tv_close:
                CustomActivityOnCrash.closeApplication(this, mConfig);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
