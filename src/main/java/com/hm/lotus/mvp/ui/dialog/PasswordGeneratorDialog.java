/*
 * Bottom sheet that builds a random password from four character-class switches and a length seek
 * bar, shows a fresh password after every change, and hands the shown text to the content callback
 * on confirm. The four boolean flags and length are the shared state: the click and seek handlers
 * update them and then call PasswordGenerator with all five. setmAnimNumber keeps at least one
 * class on by making the last enabled switch swallow its touches. Subclasses supply
 * onTouchOutside, which runs on cancel, after confirm, and on a touch outside the window.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.util.pwgenerator.PasswordGenerator;

public abstract class PasswordGeneratorDialog extends BaseDialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected abstract void onTouchOutside();

    private Context context;

    private SwitchView mAnimNumber, mAnimUppercase, mAnimlower, mAnimsymbol;
    private TextView mTvNum, mPwd, mCancel, mTvCofim;
    private ImageView mRefresh;
    private SeekBar seekBar;
    /**
     * Character-class flags read by every generation call; initView turns on digits, lower and
     * upper case, while symbols start off.
     */
    private boolean isNum;
    private boolean isSpecialChar;
    private boolean isLowerChar;
    private boolean isUpperChar;
    /**
     * Password length; stays 12 until the seek bar reports progress, which matches the "12" label
     * set in initView.
     */
    private int length = 12;

    public PasswordGeneratorDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initView() {
        super.initView();
        mAnimNumber = findViewById(R.id.anim_number);
        mAnimUppercase = findViewById(R.id.anim_uppercase);
        mAnimlower = findViewById(R.id.anim_lower);
        mAnimsymbol = findViewById(R.id.anim_symbol);
        mTvNum = findViewById(R.id.tv_num);
        mPwd = findViewById(R.id.tv_pwd);
        mCancel = findViewById(R.id.tv_cancel);
        mTvCofim = findViewById(R.id.tv_cofim);
        mRefresh = findViewById(R.id.iv_refresh);
        seekBar = findViewById(R.id.seek);
        mCancel.setOnClickListener(this);
        mTvCofim.setOnClickListener(this);
        mRefresh.setOnClickListener(this);
        isNum = true;
        isLowerChar = true;
        isUpperChar = true;
        mAnimNumber.setOnClickListener(this);
        mAnimUppercase.setOnClickListener(this);
        mAnimlower.setOnClickListener(this);
        mAnimsymbol.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        // The first password is built here from the defaults, before the user touches anything.
        setPassword();
        mTvNum.setText("12");
        setmAnimNumber();

    }

    @Override
    protected float getDialogWith() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_password_generator;
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PictureDialog);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                onTouchOutside();
                break;
            case R.id.tv_cofim:
                dismiss();
                if (onContentClickCallback != null) {
                    onContentClickCallback.onContetClick(mPwd.getText().toString());
                }
                onTouchOutside();
                break;
            case R.id.iv_refresh:
                setPassword();
                break;
            // Each switch case reads that switch's own open state into its flag, regenerates, and
            // then recomputes the locks for the new set of enabled classes.
            case R.id.anim_number:
                isNum = mAnimNumber.isOpened();
                setPassword();
                setmAnimNumber();
                break;
            case R.id.anim_uppercase:
                isUpperChar = mAnimUppercase.isOpened();
                setPassword();
                setmAnimNumber();
                break;
            case R.id.anim_lower:
                isLowerChar = mAnimlower.isOpened();
                setPassword();
                setmAnimNumber();
                break;
            case R.id.anim_symbol:
                isSpecialChar = mAnimsymbol.isOpened();
                setPassword();
                setmAnimNumber();
                break;
        }
    }

    public static final int PASSWORD_CANCEL = 0x01;

    public void setPassword() {
        mPwd.setText(PasswordGenerator.generPassword(isNum, isLowerChar, isUpperChar, isSpecialChar, length));
    }

    /**
     * When exactly one class is on, a touch listener that returns true consumes every touch on
     * that switch, so it cannot be turned off. For example, with only digits on, the digit switch
     * stops reacting. Any other combination installs listeners that return false on all four
     * switches, which releases an earlier lock.
     */
    public void setmAnimNumber() {
        if (isNum && !isUpperChar && !isLowerChar && !isSpecialChar) {
            mAnimNumber.setOnTouchListener((v, event) -> true);
        } else if (isUpperChar && !isNum && !isLowerChar && !isSpecialChar) {
            mAnimUppercase.setOnTouchListener((v, event) -> true);
        } else if (isLowerChar && !isNum && !isUpperChar && !isSpecialChar) {
            mAnimlower.setOnTouchListener((v, event) -> true);
        } else if (isSpecialChar && !isNum && !isUpperChar && !isLowerChar) {
            mAnimsymbol.setOnTouchListener((v, event) -> true);
        } else {
            mAnimNumber.setOnTouchListener((v, event) -> false);
            mAnimUppercase.setOnTouchListener((v, event) -> false);
            mAnimlower.setOnTouchListener((v, event) -> false);
            mAnimsymbol.setOnTouchListener((v, event) -> false);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress becomes the length unchanged, so the seek bar's range sets the allowed lengths.
        length = progress;
        mTvNum.setText(length + "");
        mPwd.setTextSize(length > 25 ? 10 : 13);
        // This chain sets the final text size: 13 up to 25 characters, 12 for 26 to 30, 10 for 31
        // to 35, and 9 above 35. For example, progress 32 gives size 10.
        if (length > 25 && length <= 30) {
            mPwd.setTextSize(12);
        } else if (length > 30 && length <= 35) {
            mPwd.setTextSize(10);
        } else if (length > 35) {
            mPwd.setTextSize(9);
        } else {
            mPwd.setTextSize(13);
        }
        // Runs on every progress step, so the password is regenerated continuously while dragging.
        mPwd.setText(PasswordGenerator.generPassword(isNum, isLowerChar, isUpperChar, isSpecialChar, length));
    }

    /**
     * Writes to mTvCofim, so it only works after initView has found the views; returns this for
     * chaining.
     */
    public PasswordGeneratorDialog setRightText(String rightText) {
        mTvCofim.setText(rightText);
        return this;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOutOfBounds(getContext(), event)) {
            onTouchOutside();
        }
        // super still gets the event after onTouchOutside, so the dialog's own outside-touch
        // handling is kept.
        return super.onTouchEvent(event);
    }

    /**
     * Event coordinates are relative to the window, so points left of or above zero, or past the
     * decor view's size, lie outside. The window touch slop widens that border: with a slop of 16,
     * an x of -10 still counts as inside and -20 as outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }
}
