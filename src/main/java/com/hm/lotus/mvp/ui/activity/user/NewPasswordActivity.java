/*
 * Lets a user set a new password at the end of a reset. The email and code come in as Intent
 * extras through start and are read in initData. When the submit view is tapped, they are sent
 * with both password entries to the injected ForgotPasswordPresenter. The presenter answers
 * through the view callbacks, and only SaveSuccess acts on the answer, opening the login screen
 * with the same email. Dagger injection in setupActivityComponent fills mPresenter, and a click
 * skips the request while it is still null.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerNewPasswordComponent;
import com.hm.lotus.mvp.contract.ForgotPasswordContract;
import com.hm.lotus.mvp.presenter.ForgotPasswordPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.Hash;
import com.jess.arms.di.component.AppComponent;

public class NewPasswordActivity extends BaseManagerActivity<ForgotPasswordPresenter> implements ForgotPasswordContract.View {

    /**
     * Intent extra keys: start writes them and initData reads them, so both sides must use these
     * same strings.
     */
    private static final String USER_EMAIL = "user_email";
    private static final String USER_CODE = "user_code";
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_cofim_pwd)
    EditText mEtCofimPwd;
    private String email;
    private String code;

    /**
     * The third argument is stored under USER_CODE. When isFinish is true the context is cast to
     * Activity and finished, so in that case it must be an Activity.
     */
    public static void start(Context context, String email, String filetype, boolean isFinish) {
        Intent mIntent = new Intent(context, NewPasswordActivity.class);
        mIntent.putExtra(USER_EMAIL, email);
        mIntent.putExtra(USER_CODE, filetype);
        context.startActivity(mIntent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewPasswordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        // If an extra is absent, getStringExtra gives null, and that null is passed on to forget
        // unchanged.
        if (getIntent() != null) {
            email = getIntent().getStringExtra(USER_EMAIL);
            code = getIntent().getStringExtra(USER_CODE);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_pwd_retrieve})
    public void onclick(View v) {
        // Taps that ClickUtil.isFastClick reports as too quick for this view id are dropped before
        // any handling.
        if (ClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pwd_retrieve:
                // checkPassword returns a non-empty message when the password is rejected. That
                // message is shown and submission stops; an empty result means the password
                // passed.
                if (!StringUtil.isEmpty(StringUtil.checkPassword(this, mEtPwd.getText().toString())))
                {
                    showMessage(StringUtil.checkPassword(this, mEtPwd.getText().toString()));
                    return;
                }
                // The confirmation must match exactly, character for character, before anything is
                // sent.
                if (!TextUtils.equals(mEtPwd.getText().toString(), mEtCofimPwd.getText().toString())) {
                    showMessage(getString(R.string.pwd_inconsistent));
                    return;
                }
                if (mPresenter != null) {
                    // Both entries are passed as SHA-1 digests from Hash.shaEncrypt, so the
                    // presenter receives digests rather than the typed text.
                    mPresenter.forget(email, code, Hash.shaEncrypt(mEtPwd.getText().toString(), "SHA-1"), Hash.shaEncrypt(mEtCofimPwd.getText().toString(), "SHA-1"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading overlay; hideLoading dismisses it through a second ViewUtil.create
        // call.
        ViewUtil.create().show(this);
    }

    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }


    @Override
    public void onNetError() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showImgToast(message);
    }

    @Override
    public void getCodeOk() {
    }

    @Override
    public void verifySuccess() {

    }

    @Override
    public void SaveSuccess() {
        // After a successful save the login screen opens prefilled with the email used for the
        // reset.
        LoginActivity.start(this, email, true);
    }
}
