/*
 * Screen for recovering a password: the user enters an email, requests a verification code, then
 * submits the email and code to be checked. Inputs are validated locally through StringUtil and
 * then passed to the injected presenter with the purpose string "forget". The presenter answers
 * through the contract callbacks: getCodeOk starts a 60-second cooldown on the get-code button,
 * and verifySuccess moves to NewPasswordActivity with the same email and code. The timer is the
 * only state kept between calls, and it is cancelled on destroy.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerForgotPasswordComponent;
import com.hm.lotus.mvp.contract.ForgotPasswordContract;
import com.hm.lotus.mvp.presenter.ForgotPasswordPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

public class ForgotPasswordActivity extends BaseManagerActivity<ForgotPasswordPresenter> implements ForgotPasswordContract.View {
    @BindView(R.id.tv_pwd_retrieve)
    RoundTextView mTvPwdRetrieve;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_getCode)
    TextView mTvgetcode;
    @BindView(R.id.et_code)
    EditText mEtCode;

    /**
     * Non-null only while a cooldown is running; startCountDown checks it so repeated getCodeOk
     * calls do not start a second timer, and cleanCountDown resets it.
     */
    private CountDownTimer timer;

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_forgot_password;
    }

    /**
     * When isLogin is true the context is cast to Activity and finished after launching, so
     * callers passing true must pass an Activity or the cast fails.
     */
    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(intent);
        if (isLogin) {
            ((Activity) context).finish();
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which the click handlers check for null before using it.
        DaggerForgotPasswordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
    }


    @OnClick({R.id.iv_back, R.id.tv_pwd_retrieve, R.id.tv_getCode})
    public void onclick(View view) {
        // Taps that ClickUtil.isFastClick reports for the same view id are dropped before any
        // dispatch.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getCode:
                doGetCode();
                break;
            case R.id.tv_pwd_retrieve:
                // checkEmail returns an error message, empty when the input passes; a non-empty
                // result is shown and stops the submit, and the code is checked the same way only
                // after the email passes.
                if (!StringUtil.isEmpty(StringUtil.checkEmail(this, mEtEmail.getText().toString()))) {
                    showMessage(StringUtil.checkEmail(this, mEtEmail.getText().toString()));
                    return;
                }
                if (!StringUtil.isEmpty(StringUtil.checkCode(this, mEtCode.getText().toString()))) {
                    showMessage(StringUtil.checkCode(this, mEtCode.getText().toString()));
                    return;
                }
                if (mPresenter != null) {
                    // The outcome arrives later through verifySuccess, or through onNetError.
                    mPresenter.codever(mEtEmail.getText().toString(), mEtCode.getText().toString(), "forget");
                }
                break;
        }
    }

    @Override
    public void SaveSuccess() {

    }

    @Override
    public void getCodeOk() {
        startCountDown();
    }

    @Override
    public void verifySuccess() {
        // The fields are read again at callback time, so edits made while the request was pending
        // are what get passed on.
        NewPasswordActivity.start(this, mEtEmail.getText().toString(), mEtCode.getText().toString(), false);
    }

    @Override
    public void onNetError() {
        showMessage(getString(R.string.net_err));
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showImgToast(message);
    }


    private void doGetCode() {
        // Same email check as the submit path; no code is needed to request one.
        if (!StringUtil.isEmpty(StringUtil.checkEmail(this, mEtEmail.getText().toString()))) {
            showMessage(StringUtil.checkEmail(this, mEtEmail.getText().toString()));
            return;
        }
        if (mPresenter != null) {
            mPresenter.getCodeData(mEtEmail.getText().toString(), "forget");
        }
    }

    @Override
    public void showLoading() {
        ViewUtil.create().show(this);
    }

    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    private void startCountDown() {
        if (timer == null) {
            // Counts 60 seconds in 1-second ticks; each tick disables the button and shows whole
            // seconds left, e.g. 42700 ms left shows 42.
            timer = new CountDownTimer(60 * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int time = (int) (millisUntilFinished / 1000);
                    mTvgetcode.setEnabled(false);
                    mTvgetcode.setText(time + "");
                }

                @Override
                public void onFinish() {
                    mTvgetcode.setEnabled(true);
                    mTvgetcode.setText(getResources().getString(R.string.re_get_code));
                    // Clearing the field after re-enabling the button lets the next getCodeOk
                    // start a fresh timer.
                    cleanCountDown();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running timer so its ticks do not touch views after destroy.
        cleanCountDown();
    }
}
