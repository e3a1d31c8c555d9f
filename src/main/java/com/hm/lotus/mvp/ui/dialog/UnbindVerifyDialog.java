/*
 * Asks the user to confirm an unbind with a verification code. When events are wired, it reads the
 * stored user from Preferences and shows the stored email after the "send code" prompt. It then
 * requests a code for that address right away. A successful request starts a 60-second countdown
 * that hides the resend link until it ends. When the code view reports a complete entry, the
 * keyboard is hidden and the code is checked. On success the timer is cancelled, the dialog closes
 * and an UnbindVerifyEvent is posted on the default EventBus.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.data.event.UnbindVerifyEvent;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.request.RequestUtil;
import com.jyn.vcview.VerificationCodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证验证码对话框
 */
public class UnbindVerifyDialog extends BaseDialog implements View.OnClickListener,
        VerificationCodeView.OnCodeFinishListener {

    private ImageView mInviteNext;
    private TextView mTvPhone;
    private VerificationCodeView mCode;
    private RelativeLayout mRlcode;
    private TextView mTvtime;
    private TextView mTvReSend;
    /**
     * Non-null only while a countdown runs. cleanCountDown sets it back to null so that a later
     * startCountDown can create a new timer.
     */
    private CountDownTimer timer;
    private LoginEntity loginEntity;
    /**
     * Kept from the constructor so it can be passed to SystemUtil.setKeyboardDown once the code is
     * complete.
     */
    private Activity activity;

    public UnbindVerifyDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_unbind_verify;
    }

    @Override
    protected void initView() {
        super.initView();
        mInviteNext = findViewById(R.id.iv_invite_next);
        mTvPhone = findViewById(R.id.tv_phone);
        mRlcode = findViewById(R.id.rl_code);
        mTvtime = findViewById(R.id.tv_time);
        mTvReSend = findViewById(R.id.tv_resend);
        mCode = findViewById(R.id.verification_code);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mInviteNext.setOnClickListener(this);
        mTvReSend.setOnClickListener(this);
        // The result of Preferences.getUserInfo is used without a null check here and again in
        // onClick, so a stored user must exist before the dialog is shown.
        loginEntity = Preferences.getUserInfo();
        setUnbindPhone(loginEntity.getEmail());
        mCode.setOnCodeFinishListener(this);
        // A code is requested as soon as the dialog is set up, so opening the dialog sends one
        // without any tap.
        getCode(loginEntity.getEmail());

    }

    public void setUnbindPhone(String mobile) {

        // Returning true consumes the long click, which stops the TextView's default long-press
        // handling on the address.
        mTvPhone.setOnLongClickListener(view -> {
            return true;
        });

        // A transparent highlight hides the coloured flash drawn when the clickable span is
        // pressed.
        mTvPhone.setHighlightColor(HMApplication.getContext().getResources().getColor(android.R.color.transparent));

        mTvPhone.setText(R.string.send_code);
        // The address is appended as a span after the string resource, so the prompt and the
        // address share one TextView.
        mTvPhone.append(buildPhoneString(mobile));
        // LinkMovementMethod is what routes touches in the text to its ClickableSpan.
        mTvPhone.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildPhoneString(String phone) {
        SpannableString spannableString = new SpannableString(phone);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the address in color_33 without an underline, replacing the default link
                // look of a ClickableSpan.
                ds.setColor(HMApplication.getContext().getResources().getColor(R.color.color_33));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };


        // The span covers the whole address, from index 0 to its length. EXCLUSIVE_EXCLUSIVE keeps
        // it from growing when text is inserted at either edge.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    protected float getDialogWith() {
        return 1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            // Resend asks for a new code. A countdown starts again only if the request returns
            // 200, and startCountDown does nothing while a timer is still set.
            case R.id.tv_resend:
                getCode(loginEntity.getEmail());
                break;
            case R.id.iv_invite_next:
                // Cancels the timer before closing, so onTick does not keep updating views of a
                // dismissed dialog.
                cleanCountDown();
                dismiss();
                break;
        }
    }

    @Override
    protected void getWindows(Window dialogWindow) {
        super.getWindows(dialogWindow);
        if (dialogWindow != null) {
            //设置Window出现的位置，在底部
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置window出现和关闭的动画
            dialogWindow.setWindowAnimations(R.style.PictureDialog);
        }
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone) {
        // Passes "login" as the request type. The countdown starts only on a non-null response
        // with code 200, so a failed request leaves the views unchanged.
        RequestUtil.create().getCodeData(phone, "login", entity -> {
            if (entity != null && entity.getCode() == 200) {
                startCountDown();
            }
        });
    }


    private void startCountDown() {
        // Guards against starting a second timer while one is already running.
        if (timer == null) {
            // 60000 ms in total with a 1000 ms interval gives roughly one tick per second.
            timer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mRlcode.setVisibility(View.VISIBLE);
                    mTvReSend.setVisibility(View.GONE);
                    // Integer division truncates to whole seconds. For example, with 59400 ms
                    // left, t is 59.
                    int t = (int) (millisUntilFinished / 1000);
                    mTvtime.setText(t + "");
                }

                @Override
                public void onFinish() {
                    mRlcode.setVisibility(View.GONE);
                    mTvReSend.setVisibility(View.VISIBLE);
                    // Clearing the field after the finish lets the next successful getCode start a
                    // fresh countdown.
                    cleanCountDown();
                }
            }.start();
        }
    }

    @Override
    public void onTextChange(View view, String content) {
    }

    /**
     * 停止计数
     */
    public void cleanCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onComplete(View view, String content) {
        SystemUtil.setKeyboardDown(activity);
        // postDelayed runs the verification request 100 ms later on this thread's looper, after
        // the keyboard-hide call has been made.
        new Handler().postDelayed(() -> RequestUtil.create().codever(content, entity -> {
            if (entity != null && entity.getCode() == 200) {
                cleanCountDown();
                dismiss();
                EventBus.getDefault().post(new UnbindVerifyEvent());
            } else if (entity != null) {
                ToastUtil.create().showToast(2, entity.getMessage());
            }
        }), 100);

    }
}
