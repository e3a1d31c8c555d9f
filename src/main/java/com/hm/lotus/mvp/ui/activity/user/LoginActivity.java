/*
 * Login screen with email and password fields, two link texts, a forgot-password button and a
 * login button. A login tap validates both fields through StringUtil. It then passes the email and
 * a PwEncryUtil encryption of email and password to the injected LoginPresenter. The presenter
 * answers through the LoginContract.View callbacks. On LoginSuccess, session data and a key
 * derived from the password are stored, and the user is sent to gesture-password setup or home.
 * The activity is its own TextWatcher and restyles both fields as they fill or empty; an optional
 * email extra pre-fills the email field.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerLoginComponent;
import com.hm.lotus.mvp.contract.LoginContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.presenter.LoginPresenter;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.user.webview.ShowWebViewActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.user.LogInOutDataUtil;
import com.jess.arms.di.component.AppComponent;

public class LoginActivity extends BaseManagerActivity<LoginPresenter> implements LoginContract.View, TextWatcher {

    /**
     * NEW_TASK plus CLEAR_TASK wipes the current task so the login screen becomes the only
     * activity, and also allows a non-Activity context to start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * When isFinish is true the context is cast to Activity, so a non-Activity context throws
     * ClassCastException.
     */
    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * The email travels under LOGIN_EMAIL and is read back in initData to pre-fill the field.
     */
    public static void start(Context context, String email, boolean isFinish) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(LOGIN_EMAIL, email);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_means_agree)
    TextView mTvMeansAgree;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    private String email;
    private static final String LOGIN_EMAIL = "login_email";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_sm;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger login component with this activity as the view and injects it; this
        // supplies the mPresenter that doCheckCode calls.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        setUserComment();
        setRegsirerComment();
        // A non-empty email extra is shown in the filled style of 23sp bold, set directly because
        // the text watchers are attached only afterwards and would not fire for this setText.
        if (getIntent() != null) {
            email = getIntent().getStringExtra(LOGIN_EMAIL);
            if (!TextUtils.isEmpty(email)) {
                mEtEmail.setText(email);
                mEtEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
                mEtEmail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mEtEmail.clearFocus();
            }
        }
        // Both fields share one watcher, and onTextChanged restyles both fields whichever one
        // changed.
        mEtEmail.addTextChangedListener(this);
        mEtPwd.addTextChangedListener(this);
    }


    /**
     * The text reads as the no-account string followed by a clickable go-to-register span.
     */
    private void setRegsirerComment() {
        // Returning true consumes long presses so the link text shows no long-press behaviour, and
        // the transparent highlight hides the pressed-link colour.
        mTvRegister.setOnLongClickListener(view -> true);
        mTvRegister.setHighlightColor(getResources().getColor(android.R.color.transparent));
        //第一步：内容
        mTvRegister.setText(R.string.no_account);
        mTvRegister.append(buildRegsirerSpannableString(getString(R.string.go_to_register)));
        // LinkMovementMethod is required for taps on the ClickableSpan to reach its onClick.
        mTvRegister.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span covers the whole string passed in, drawn in color_02 without an underline.
     */
    private SpannableString buildRegsirerSpannableString(String mstring) {
        //步骤一
        SpannableString spannableString = new SpannableString(mstring);

        //步骤二
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickUtil.isFastClick(widget.getId())) {
                    return;
                }
                // Passing true closes this login screen after RegisterActivity opens.
                RegisterActivity.start(LoginActivity.this,true);


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }
        };
          /*
           * 步骤三
           * @params what:要操作的字符串
           * @params start:开始的index
           * @params end:结束的index
           * @params  flags：
           * Spannable.SPAN_INCLUSIVE_INCLUSIVE 包括开始也包括结尾
           * Spannable.SPAN_EXCLUSIVE_EXCLUSIVE 不包括开始也不包括结尾
           * Spannable.SPAN_EXCLUSIVE_INCLUSIVE 不包括开始但包括结尾
           * Spannable.SPAN_INCLUSIVE_EXCLUSIVE 包括开始但不包括结尾
           */
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same pattern as the register text: agreement prefix plus a clickable user-agreement span.
     */
    private void setUserComment() {
        mTvMeansAgree.setOnLongClickListener(view -> true);
        mTvMeansAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
        //第一步：内容
        mTvMeansAgree.setText(R.string.login_means_consent);
        mTvMeansAgree.append(buildUserSpannableString(getString(R.string.user_agreement)));
        mTvMeansAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildUserSpannableString(String mstring) {
        //步骤一
        SpannableString spannableString = new SpannableString(mstring);

        //步骤二
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickUtil.isFastClick(widget.getId())) {
                    return;
                }
                // Passing false keeps the login screen open underneath the web view.
                ShowWebViewActivity.start(LoginActivity.this,false,1);


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }
        };
          /*
           * 步骤三
           * @params what:要操作的字符串
           * @params start:开始的index
           * @params end:结束的index
           * @params  flags：
           * Spannable.SPAN_INCLUSIVE_INCLUSIVE 包括开始也包括结尾
           * Spannable.SPAN_EXCLUSIVE_EXCLUSIVE 不包括开始也不包括结尾
           * Spannable.SPAN_EXCLUSIVE_INCLUSIVE 不包括开始但包括结尾
           * Spannable.SPAN_INCLUSIVE_EXCLUSIVE 包括开始但不包括结尾
           */
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_login})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                 ForgotPasswordActivity.start(this,false);
                break;
            case R.id.tv_login:
                doCheckCode();
                break;
            default:
                break;
        }
    }


    /**
     * StringUtil's check methods return an error message, with an empty result meaning the input
     * is valid. Email is checked first, so only the first failing message is shown, and each check
     * runs a second time to fetch its message.
     */
    private void doCheckCode() {
        if (!StringUtil.isEmpty(StringUtil.checkEmail(this, mEtEmail.getText().toString()))) {
             showMessage(StringUtil.checkEmail(this, mEtEmail.getText().toString()));
             return;
        }
        if (!StringUtil.isEmpty(StringUtil.checkPassword(this, mEtPwd.getText().toString()))) {
            showMessage(StringUtil.checkPassword(this, mEtPwd.getText().toString()));
            return;
        }

        // With no injected presenter, the tap does nothing and shows no message.
        if (mPresenter != null) {
            mPresenter.login(mEtEmail.getText().toString(), PwEncryUtil.Startencrypt(mEtEmail.getText().toString(), mEtPwd.getText().toString()), 0);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.create().showImgToast(message);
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
    public void getCodeOk() {

    }

    @Override
    public void RegisterSuccess() {

    }

    /**
     * The gesture flag is inverted, so setup opens only when the device list is empty and
     * isGesture_password is false. Example: zero devices with false goes to
     * SetGesturePasswordActivity; one device, or a flag of true, goes to HomeActivity. The
     * non-short-circuit & evaluates both sides.
     */
    @Override
    public void LoginSuccess(LoginEntity loginEntity) {
        LogInOutDataUtil.successInSetData(loginEntity);
        // The key is derived from whatever the password field holds when the callback arrives, so
        // the field must not be cleared before login succeeds.
        Preferences.savePbkey(PwEncryUtil.getPbdf2Key(mEtPwd.getText().toString()));
        boolean  gesture_password = loginEntity.isGesture_password();
        gesture_password = !gesture_password;
        if (loginEntity.getDevice().size() == 0 & gesture_password) {
            SetGesturePasswordActivity.start(this, true);
        } else {
            HomeActivity.start(LoginActivity.this, true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example: an empty field gets the 13sp normal hint style; once typed in, the password becomes
     * 16sp bold and the email 23sp bold.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEtPwd.getText().length() == 0) {
            mEtPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mEtPwd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else{
            mEtPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            mEtPwd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (mEtEmail.getText().length() == 0) {
            mEtEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mEtEmail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else{
            mEtEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
            mEtEmail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 网络连接失败
     */
    @Override
    public void onNetError() {
        ToastUtil.create().showImgToast(getResources().getString(R.string.net_err));
    }

    @Override
    public void killMyself() {
        finish();
    }
}
