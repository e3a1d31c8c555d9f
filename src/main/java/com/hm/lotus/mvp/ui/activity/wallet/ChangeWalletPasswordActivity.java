/*
 * Lets the user change a stored wallet's password. The caller passes the wallet id and its stored
 * password value as Intent extras, and initData reads them back. All three password fields share
 * this activity as their TextWatcher, so each keystroke re-runs the new-password rule indicators,
 * the mismatch marker, and the confirm button's enable state and gradient. On confirm, the typed
 * old password goes through PwEncryUtil.encrypt and is compared with the stored value by
 * StringUtil.checkTwoPassword. An empty result stores the new password via WalletManager, posts an
 * UpdateWalletPwdEvent, shows a toast and finishes; any other result is shown as a toast.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.event.UpdateWalletPwdEvent;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.PasswordGeneratorDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.AnimationUtil;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;

public class ChangeWalletPasswordActivity extends BaseManagerActivity implements TextWatcher{
    /**
     * Intent extra keys; start writes them and initData reads them back, so both places must use
     * the same strings.
     */
    private static  final String EXTRA_WALLET_ID = "wallet_id";
    private static  final String EXTRA_WALLET_PASSWORD = "wallet_pwd";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_generate_pw)
    ImageView mIvGenerate;
    @BindView(R.id.iv_characters)
    ImageView mCharacters;
    @BindView(R.id.iv_upletter)
    ImageView mIvUpletter;
    @BindView(R.id.iv_lowletter)
    ImageView mIvLowLetter;
    @BindView(R.id.iv_digit)
    ImageView mIvDigit;
    @BindView(R.id.tv_characters)
    TextView mTvCharacters;
    @BindView(R.id.tv_upletter)
    TextView mTvupletter;
    @BindView(R.id.tv_lowletter)
    TextView mTvlowletter;
    @BindView(R.id.tv_digit)
    TextView mTvDigit;
    @BindView(R.id.et_old_password)
    EditText mEtOldPwd;
    @BindView(R.id.et_wallet_password)
    EditText mEtWalletPw;
    @BindView(R.id.et_cofim_wallet_password)
    EditText mEtWalletCofimPw;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.tv_cofim_update)
    RoundTextView mCofimUpdate;
    @BindView(R.id.rl_add_sm)
    RelativeLayout mRlAddSm;

    /**
     * Recreated on every generate-icon click; only the most recent dialog is held here.
     */
    private PasswordGeneratorDialog passwordGeneratorDialog;
    /**
     * Stored password value exactly as passed to start; the encrypted old-password input is
     * compared against it on confirm.
     */
    private String mWalletpwd;
    /**
     * Wallet id from the Intent, 0 when the extra is missing because that is the getIntExtra
     * default used below.
     */
    private int mId;

    /**
     * Starts this activity.
     *
     * @param context       the context to start this {@link Activity} from
     * @param finishCurrent true to finish the calling {@link Activity}
     */
    public static void start(Context context,int id,String password, boolean finishCurrent) {
        Intent intent = new Intent(context, ChangeWalletPasswordActivity.class);
        intent.putExtra(EXTRA_WALLET_ID,id);
        intent.putExtra(EXTRA_WALLET_PASSWORD,password);
        context.startActivity(intent);
        // The cast needs an Activity context whenever finishCurrent is true, otherwise it throws
        // ClassCastException.
        if (finishCurrent) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_wallet_password;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.change_wallet_password));
        // The rl_add_sm block is hidden on this screen.
        mRlAddSm.setVisibility(View.GONE);
        mId = getIntent().getIntExtra(EXTRA_WALLET_ID,0);
        mWalletpwd = getIntent().getStringExtra(EXTRA_WALLET_PASSWORD);
        // The same watcher is attached to all three fields, so a change in any one of them
        // re-evaluates the whole form, including the old-password emptiness test in walletCheck.
        mEtOldPwd.addTextChangedListener(this);
        mEtWalletPw.addTextChangedListener(this);
        mEtWalletCofimPw.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_back,R.id.iv_generate_pw, R.id.tv_cofim_update})
    public  void onclick(View view){
        // ClickUtil.isFastClick gates repeated taps per view id; a rejected tap does nothing at
        // all.
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_generate_pw:
                // Rotates the icon from 0 to 90 degrees while the dialog is open; the
                // onTouchOutside override below turns it back from 90 to 0.
                AnimationUtil.rotate(this, mIvGenerate, 0, 90);

                passwordGeneratorDialog = new PasswordGeneratorDialog(ChangeWalletPasswordActivity.this) {
                    @Override
                    protected void onTouchOutside() {
                        AnimationUtil.rotate(ChangeWalletPasswordActivity.this, mIvGenerate, 90, 0);
                    }
                };
                passwordGeneratorDialog.show();

                // The picked password fills both the new and confirm fields. Each setText fires
                // the watcher, so after the second call the fields match and walletCheck can
                // enable the button if the rule check passes.
                passwordGeneratorDialog.setOnContentClickCallback(password -> {
                    mEtWalletPw.setText(password);
                    mEtWalletCofimPw.setText(password);
                });
                break;
            case R.id.tv_cofim_update:
                // An empty string from checkTwoPassword means the encrypted old input matched
                // mWalletpwd. The new password is passed through the same encrypt call before
                // WalletManager stores it together with the token and mId.
                if (StringUtil.isEmpty(StringUtil.checkTwoPassword(this, mWalletpwd, PwEncryUtil.encrypt(mEtOldPwd.getText().toString())))){
                    WalletManager.UpdateWalletpwd(PwEncryUtil.encrypt(mEtWalletPw.getText().toString()), Preferences.getToken(),mId);
                    // The event carries only the wallet id, so listeners must look the wallet up
                    // again by that id.
                    UpdateWalletPwdEvent event = new UpdateWalletPwdEvent();
                    event.setId(mId);
                    EventBus.getDefault().post(event);
                    showMessage(getString(R.string.successfully_modified));
                    finish();
                }else {
                    // checkTwoPassword is called a second time here, and its non-empty text
                    // becomes the error toast.
                    showMessage(StringUtil.checkTwoPassword(this, mWalletpwd, PwEncryUtil.encrypt(mEtOldPwd.getText().toString())));
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Always checks the new-password field, whichever of the three fields changed, and updates
        // the four character-type icons and labels from it.
        VerifyUtil.OnCheckPw(this, mEtWalletPw, mCharacters, mIvDigit, mIvUpletter,
                mIvLowLetter, mTvCharacters, mTvupletter, mTvlowletter, mTvDigit);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every change in any of the three fields.
        AfterCheck();
    }

    public void AfterCheck(){
        // Toggles mIvError from the new and confirm fields first, then recomputes the button
        // state.
        VerifyUtil.OnPwdError(mEtWalletPw,mEtWalletCofimPw,mIvError);
        walletCheck();
    }

    /**
     * 校验按钮
     */
    public void walletCheck() {
        // The button is enabled only when the old password is non-empty, new and confirm are
        // equal, and checkPasswordRule accepts the new one. For example, old "a" with new and
        // confirm both "Abc123!x" enables it if the rule accepts that string, while any
        // one-character difference disables it. Empty new and confirm fields count as equal, so
        // the rule check decides that case.
        if (!TextUtils.isEmpty(mEtOldPwd.getText().toString()) &&
                TextUtils.equals(mEtWalletPw.getText().toString(), mEtWalletCofimPw.getText().toString())
                & VerifyUtil.checkPasswordRule(mEtWalletPw.getText().toString())) {
            mCofimUpdate.setEnabled(true);
            // Enabled uses the color_d6 to color_b4 gradient; disabled sets color_cc at both ends,
            // giving a flat color.
            setWalletBgColor(getResources().getColor(R.color.color_d6), getResources().getColor(R.color.color_b4));
        } else {
            mCofimUpdate.setEnabled(false);
            setWalletBgColor(getResources().getColor(R.color.color_cc), getResources().getColor(R.color.color_cc));
        }
    }

    /**
     * 改变确认按钮的背景渐变颜色
     *
     * @param start 渐变起始颜色
     * @param end   渐变结束颜色
     */
    public void setWalletBgColor(int start, int end) {
        mCofimUpdate.getDelegate().setBackgroundColorStart(start);
        mCofimUpdate.getDelegate().setBackgroundColorEnd(end);
    }

    public void showMessage(String msg) {
        ToastUtil.create().showToast(msg);
    }
}
