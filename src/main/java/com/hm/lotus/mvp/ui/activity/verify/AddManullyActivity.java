/*
 * Screen for entering an authenticator entry by hand. The user types a title and a key, and every
 * edit re-checks both fields to enable or disable the add button. Two tabs set a type of 0 or 1.
 * Pressing add builds a scan-style result string from the title and the upper-cased key, returns
 * it with the type to the calling activity through setResult, and closes.
 * AddManullyActivity_ViewBinding assigns the view fields. The type field is shared state between
 * the tab clicks and the add click.
 */
package com.hm.lotus.mvp.ui.activity.verify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

public class AddManullyActivity extends BaseManagerActivity implements TextWatcher {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_on_time)
    TextView mTvOnTime;
    @BindView(R.id.tv_calculator)
    TextView mTvCalculator;
    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_add)
    RoundTextView mTvAdd;
    /**
     * Selected tab: 0 after tv_on_time (the default), 1 after tv_calculator; it is passed
     * unchanged as qr_scan_type when adding.
     */
    private int type = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_manully;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.add_manully));
        // Both fields share this activity as their watcher, so an edit in either one re-runs check
        // with the current values of both.
        mEtKey.addTextChangedListener(this);
        mEtTitle.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_on_time, R.id.tv_calculator, R.id.tv_add})
    public void onclick(View v) {
        // A second guard on top of the binder's debouncing: a tap that ClickUtil reports as too
        // quick for this view id is ignored.
        if (ClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Switching tabs only changes type and the highlight; it does not re-run check, so the
            // add button keeps the state the last edit left it in.
            case R.id.tv_on_time:
                type = 0;
                switchAdd(mTvOnTime, mTvCalculator);
                break;
            case R.id.tv_calculator:
                type = 1;
                switchAdd(mTvCalculator, mTvOnTime);
                break;
            case R.id.tv_add:
                addVerify(mEtTitle.getText().toString(), mEtKey.getText().toString(), type);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads both fields rather than s, since the Editable alone does not say which field
        // changed.
        check(mEtTitle.getText().toString(), mEtKey.getText().toString());
    }

    /**
     * Disables the add button while either field is empty.
     */
    public void check(String title, String key) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(key)) {
            // All five conditions must hold: the key fails isNumeric, passes isNumericChar, has at
            // least 10 characters, and getAuthCode for the upper-cased key at the current time
            // returns a non-null, non-empty string. A title of "Mail" with a 9-character key fails
            // the length test, so the button is disabled and the error text is shown.
            if (!VerifyUtil.isNumeric(key) && VerifyUtil.isNumericChar(key) && key.length() >= 10 && VerifyUtil.getAuthCode(key.toUpperCase(), System.currentTimeMillis()) != null && VerifyUtil.getAuthCode(key.toUpperCase(), System.currentTimeMillis()).length() != 0) {
                mTvAdd.setEnabled(true);
                mTvError.setVisibility(View.INVISIBLE);
                setWalletBgColor(getResources().getColor(R.color.color_d6), getResources().getColor(R.color.color_b4));
            } else {
                mTvAdd.setEnabled(false);
                mTvError.setVisibility(View.VISIBLE);
                mTvError.setText(getString(R.string.invalid_input_key));
                setWalletBgColor(getResources().getColor(R.color.color_d6_40), getResources().getColor(R.color.color_b4_40));
            }
        } else {
            // An empty field disables and dims the button but leaves mTvError as it was, so an
            // error shown by an earlier edit stays visible.
            mTvAdd.setEnabled(false);
            setWalletBgColor(getResources().getColor(R.color.color_d6_40), getResources().getColor(R.color.color_b4_40));
        }
    }

    /**
     * Builds HMConstant.Authenticator + title + "?secret=" + upper-cased key + "&issuer= ". For
     * title "Mail" and key "abcd", the part after the constant is "Mail?secret=ABCD&issuer= ". The
     * caller reads qr_scan_type and qr_scan_result from the returned extras.
     */
    public void addVerify(String title, String address, int type) {
        String scanResult = HMConstant.Authenticator + title + "?secret=" + address.toUpperCase() + "&issuer= ";
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("qr_scan_type", type);
        bundle.putString("qr_scan_result", scanResult);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Gives normal the shap_step_green_23radius background and color_white_ffffff text, then
     * clears unnormal's background and sets its text to color_99; callers pass the tapped tab
     * first.
     */
    public void switchAdd(TextView normal, TextView unnormal) {
        normal.setBackground(getDrawable(R.drawable.shap_step_green_23radius));
        normal.setTextColor(getResources().getColor(R.color.color_white_ffffff));
        unnormal.setBackground(null);
        unnormal.setTextColor(getResources().getColor(R.color.color_99));
    }

    /**
     * Sets both gradient ends of the add button through its delegate; check passes
     * color_d6/color_b4 when the input is valid and the _40 variants otherwise.
     */
    public void setWalletBgColor(int startColor, int endColor) {
        mTvAdd.getDelegate().setBackgroundColorStart(startColor);
        mTvAdd.getDelegate().setBackgroundColorEnd(endColor);
    }
}
