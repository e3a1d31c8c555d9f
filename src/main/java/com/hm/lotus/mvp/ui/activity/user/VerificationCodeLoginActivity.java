/*
 * Runs a phone-code login: it shows the stored phone number in masked form, asks the presenter to
 * send a code, and logs in once a valid code is typed. A tap on the get-code button calls
 * getCodeData; when the presenter reports success through getCodeOk, the button is recoloured and
 * a 60-second countdown disables it. The code view's listener checks the code locally, then calls
 * login with type 2, and LoginSuccess stores the result and opens HomeActivity. The timer field is
 * shared by startCountDown, cleanCountDown and onDestroy, so at most one countdown runs.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerVerificationCodeComponent;
import com.hm.lotus.mvp.contract.LoginContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.presenter.LoginPresenter;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.manager.user.LogInOutDataUtil;
import com.hm.lotus.view.VerificationCodeView;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

public class VerificationCodeLoginActivity extends BaseManagerActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.tv_phone)
    TextView mphone;
    @BindView(R.id.verification_code)
    VerificationCodeView mCode;
    @BindView(R.id.tv_getcode)
    RoundTextView mTvgetcode;
    @BindView(R.id.tv_time)
    TextView mTvtime;
    @BindView(R.id.rl_code)
    RelativeLayout mRlcode;

    /**
     * Read from Preferences.getEmail in initData and used as the account for both the code request
     * and the login.
     */
    private String phone;
    /**
     * Non-null only while a countdown is running; startCountDown will not start a second one until
     * cleanCountDown sets it back to null.
     */
    private CountDownTimer timer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The built component injects this activity, and its MembersInjector sets mPresenter,
        // which is why later calls check mPresenter for null.
        DaggerVerificationCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vrification_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
        setStatusBar(false);
        phone = Preferences.getEmail();
        mphone.setText(VerifyUtil.mobilePhoneReplace(phone));
        // Fires with the entered code: a code that passes StringUtil.checkCode logs in (type 2),
        // otherwise the check's message is shown.
        mCode.setInputListener(code -> {
            doCheckCode(code);
        });
    }

    @OnClick(R.id.tv_getcode)
    public void onViewClicked(View view) {
        // Repeated taps on the same view id that ClickUtil counts as too fast are dropped before
        // any request is sent.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_getcode:
                doGetCode();
                break;
        }
    }

    /**
     * When finish is true the context is cast to Activity, so passing a non-Activity context with
     * true throws ClassCastException.
     */
    public static void start(Context context, boolean finish) {
        Intent intent = new Intent(context, VerificationCodeLoginActivity.class);
        context.startActivity(intent);
        if (finish) ((Activity) context).finish();

    }

    /**
     * 验证Code
     *
     * @param code
     */
    private void doCheckCode(String code) {
        // checkCode returns an error message or an empty string; a non-empty result is shown as a
        // toast and blocks the login, and it is computed twice.
        if (!StringUtil.isEmpty(StringUtil.checkCode(this, code)))
            showMessage(StringUtil.checkCode(this, code));
        else if (mPresenter != null)
            mPresenter.login(phone, code, 2);
    }

    /**
     * 获取Code
     */
    private void doGetCode() {
        if (mPresenter != null) {
            // Only the phone is sent here, with an empty string as the second argument.
            mPresenter.getCodeData(phone, "");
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
    public void showMessage(@NonNull String message) {
        ToastUtil.create()
                .showImgToast(message);
    }

    @Override
    public void LoginSuccess(LoginEntity entity) {
        // Login data is stored before HomeActivity starts.
        LogInOutDataUtil.successInSetData(entity);
        HomeActivity.start(this,true);
    }

    @Override
    public void getCodeOk() {
        // Both background colours are set to color_cc while the countdown runs, and onFinish
        // restores color_d6 and color_b4.
        setLoginBgColor(getResources().getColor(R.color.color_cc), getResources().getColor(R.color.color_cc));
        startCountDown();
    }

    @Override
    public void RegisterSuccess() {

    }

    @Override
    public void onNetError() {
        ToastUtil.create()
                .showImgToast(getResources().getString(R.string.net_err));
    }

    public void setLoginBgColor(int StartColor, int EndColor) {
        mTvgetcode.getDelegate().setBackgroundColorStart(StartColor);
        mTvgetcode.getDelegate().setBackgroundColorEnd(EndColor);
    }

    private void startCountDown() {
        if (null == timer) {
            // Counts 60,000 ms in 1,000 ms ticks, and integer division truncates the remaining
            // time, so 59,400 ms left shows as 59.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The code row and the disabled state are applied on each tick, so they first
                    // take effect at the first tick.
                    mRlcode.setVisibility(View.VISIBLE);
                    int time = (int) (millisUntilFinished / 1000);
                    mTvgetcode.setEnabled(false);
                    mTvtime.setText(time + "");
                }

                @Override
                public void onFinish() {
                    mTvgetcode.setEnabled(true);
                    mRlcode.setVisibility(View.GONE);
                    setLoginBgColor(getResources().getColor(R.color.color_d6), getResources().getColor(R.color.color_b4));
                    // Resetting timer to null here lets the next getCodeOk start a new countdown.
                    cleanCountDown();
                }
            }.start();
        }
    }

    public void cleanCountDown() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops tick and finish callbacks from touching this activity's views
        // after it is destroyed.
        cleanCountDown();
    }

}
