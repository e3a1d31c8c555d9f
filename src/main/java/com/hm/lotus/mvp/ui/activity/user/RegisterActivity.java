/*
 * Handles sign-up with an email, an emailed code, a password entered twice and an invite code.
 * tv_getCode checks the email and asks LoginPresenter to send a code; getCodeOk then runs a
 * 60-second countdown on that button. tv_register checks email, code, password and confirmation in
 * that order, stopping at the first error message. It then sends the encrypted passwords to the
 * presenter, and RegisterSuccess opens LoginActivity with the email. Two TextViews carry inline
 * clickable links to the login screen and the user agreement.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerRegisterComponent;
import com.hm.lotus.mvp.contract.LoginContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.presenter.LoginPresenter;
import com.hm.lotus.mvp.ui.activity.user.webview.ShowWebViewActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.jess.arms.di.component.AppComponent;

public class RegisterActivity extends BaseManagerActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_cofim_pwd)
    EditText mEtCofimPwd;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.tv_means_agree)
    TextView mTvMeansAgree;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    /**
     * This view is not bound by ButterKnife. initData looks it up after the layout is set, and the
     * countdown callbacks depend on it.
     */
    TextView mTvgetcode;
    /**
     * At most one countdown exists at a time. null means none is running, so startCountDown
     * ignores repeated getCodeOk calls while one is active.
     */
    private CountDownTimer timer;

    public static void start(Context mContext, boolean isFinish) {
        Intent mIntent = new Intent(mContext, RegisterActivity.class);
        mContext.startActivity(mIntent);
        if (isFinish) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        setUserComment();
        setRegsirerComment();
        // Must be looked up in initData before any code request can succeed, because the countdown
        // writes to this view.
        mTvgetcode = findViewById(R.id.tv_getCode);
    }

    private void setRegsirerComment() {
        // The listener returns true to consume long presses. The transparent highlight hides the
        // pressed flash on the link. LinkMovementMethod is what makes the ClickableSpan receive
        // taps.
        mTvLogin.setOnLongClickListener(v -> true);
        mTvLogin.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mTvLogin.setText(R.string.no_account);
        mTvLogin.append(buildLoginSpannableString(getString(R.string.go_to_login)));
        mTvLogin.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildLoginSpannableString(String clickString) {
        final SpannableString spanStr = new SpannableString(clickString);
        // The span covers the whole appended string, from 0 to its length, so all of it is
        // clickable. updateDrawState recolours the text and removes the underline.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The view passed in is the host TextView, so the fast-click check is keyed by
                // that view's id.
                if (ClickUtil.isFastClick(view.getId())) {
                    return;
                }
                LoginActivity.start(RegisterActivity.this, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }
        }, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    private void setUserComment() {
        mTvMeansAgree.setOnLongClickListener(v -> true);
        mTvMeansAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mTvMeansAgree.setText(R.string.login_means_consent);
        mTvMeansAgree.append(buildUserSpannableString(getString(R.string.user_agreement)));
        mTvMeansAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildUserSpannableString(String clickString) {
        final SpannableString spanStr = new SpannableString(clickString);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick(view.getId())) {
                    return;
                }
                // Opens the user agreement in ShowWebViewActivity with the arguments false and 1.
                ShowWebViewActivity.start(RegisterActivity.this, false, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }
        }, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    @OnClick({R.id.tv_register, R.id.tv_getCode})
    public void onclick(View v) {
        if (ClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_register:
                doCheckCode();
                break;
            case R.id.tv_getCode:
                doGetCode();
                break;
            default:
                break;
        }
    }

    private void doGetCode() {
        // Only the email is checked before a code is requested. The second argument to getCodeData
        // is an empty string.
        if (!StringUtil.isEmpty(StringUtil.checkEmail(this, mEtEmail.getText().toString()))) {
            showMessage(StringUtil.checkEmail(this, mEtEmail.getText().toString()));
            return;
        }
        if (mPresenter != null) {
            mPresenter.getCodeData(mEtEmail.getText().toString(),"");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, a valid email with
     * an empty code shows the code message, and the password is never checked.
     */
    private void doCheckCode() {
        if (!StringUtil.isEmpty(StringUtil.checkEmail(this, mEtEmail.getText().toString()))) {
            showMessage(StringUtil.checkEmail(this, mEtEmail.getText().toString()));
            return;
        }
        if (!StringUtil.isEmpty(StringUtil.checkCode(this, mEtCode.getText().toString()))) {
            showMessage(StringUtil.checkCode(this, mEtCode.getText().toString()));
            return;
        }
        if (!StringUtil.isEmpty(StringUtil.checkPassword(this, mEtPwd.getText().toString()))) {
            showMessage(StringUtil.checkPassword(this, mEtPwd.getText().toString()));
            return;
        }
        if (!TextUtils.equals(mEtPwd.getText().toString(), mEtCofimPwd.getText().toString())) {
            showMessage(getString(R.string.pwd_inconsistent));
            return;
        }
        if (mPresenter != null) {
            // Each password passes through PwEncryUtil.Startencrypt together with the email. The
            // invite code is sent as typed and may be empty.
            mPresenter.register(mEtEmail.getText().toString(), mEtCode.getText().toString(),
                    PwEncryUtil.Startencrypt(mEtEmail.getText().toString(), mEtPwd.getText().toString()),
                    PwEncryUtil.Startencrypt(mEtEmail.getText().toString(), mEtCofimPwd.getText().toString()),
                    mEtInviteCode.getText().toString());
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


    @Override
    public void onNetError() {
        // Network failures show the net_err string as a toast.
        ToastUtil.create().showImgToast(getResources().getString(R.string.net_err));
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showImgToast(message);
    }

    @Override
    public void getCodeOk() {
        // A successful code request disables the button and starts the countdown.
        startCountDown();
    }

    @Override
    public void RegisterSuccess() {
        // After registration the login screen opens prefilled with the entered email.
        LoginActivity.start(this,mEtEmail.getText().toString(),true);
    }

    @Override
    public void LoginSuccess(LoginEntity mLoginEntity) {

    }

    private void startCountDown() {
        if (timer == null) {
            // Runs for 60000 ms with a tick every 1000 ms. Each tick gives the time left in ms,
            // and integer division shows whole seconds, so 42300 ms left displays "42".
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    int time = (int) (l / 1000);
                    mTvgetcode.setEnabled(false);
                    mTvgetcode.setText("" + time);
                }

                @Override
                public void onFinish() {
                    mTvgetcode.setEnabled(true);
                    mTvgetcode.setText(getResources().getString(R.string.re_get_code));
                    // Clearing timer on finish lets the next getCodeOk start a new countdown.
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
        // Cancels any running countdown so ticks stop touching views once the activity is gone.
        cleanCountDown();
    }
}
