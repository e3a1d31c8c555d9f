/*
 * Shows the signed-in account's e-mail under a title and offers two actions: going back, or
 * logging out, which clears stored login data through LogInOutDataUtil and then opens
 * LoginActivity. The e-mail is read once in initData from Preferences.getUserInfo(), and the view
 * is left unset when that returns null.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.manager.user.LogInOutDataUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * 账户信息
 */
public class AccountInformationActivity extends BaseManagerActivity {

    /**
     * Opens this screen from context; when isLogin is true the caller is finished as well, so
     * context must then be an Activity or the cast throws ClassCastException.
     */
    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, AccountInformationActivity.class);
        context.startActivity(intent);
        if (isLogin) {
            ((Activity) context).finish();
        }
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    private LoginEntity loginEntity;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.account_information));
        if (Preferences.getUserInfo() != null) {
            loginEntity = Preferences.getUserInfo();
            mTvEmail.setText(loginEntity.getEmail());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back, R.id.tv_exit_login})
    public void onclick(View view) {
        // Taps that ClickUtil reports as too fast for the same view id are dropped before any
        // action runs.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exit_login:
                // Stored login data is cleared before LoginActivity starts; this screen itself is
                // not finished here.
                LogInOutDataUtil.successOutClearData();
                LoginActivity.start(this);
                break;
        }
    }

}
