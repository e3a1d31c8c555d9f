/*
 * Runs the create-wallet screen: it reads a wallet type from the launching intent, re-validates
 * name, password and confirmation through one shared TextWatcher and the checkbox callback, and
 * enables the create button only once walletCheck passes. Clicks arrive through onclick, which
 * opens dialogs for a generated password or an address type and writes their results back into the
 * fields or mAddressType. On create, the name is checked, a confirmation dialog is shown, and on
 * confirm a background thread picks a wallet manager by mType, builds a WalletEntity, and opens
 * either the private-key or the mnemonic screen with the switch state.
 */
package com.hm.lotus.mvp.ui.activity.wallet.createwallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.wallet.WalletMnemonicActivity;
import com.hm.lotus.mvp.ui.activity.wallet.WalletPrivatekeyActivity;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.AddressTypeSelectDialog;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.mvp.ui.dialog.PasswordGeneratorDialog;
import com.hm.lotus.util.AnimationUtil;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.hm.lotus.wallet.WalletProtocolUtils;
import com.hm.lotus.wallet.manager.BtcWalltManagement;
import com.hm.lotus.wallet.manager.DotWalletManagement;
import com.hm.lotus.wallet.manager.EthWalltManagement;
import com.hm.lotus.wallet.manager.FilWalltManagement;
import com.hm.lotus.wallet.manager.SolWalletManagement;
import com.hm.lotus.wallet.manager.TronWalltManagement;
import com.jess.arms.di.component.AppComponent;

public class CreateWalletActivity extends BaseManagerActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    /**
     * Intent extra key under which start stores the wallet type and initData reads it back.
     */
    private static final String EXTRA_NAME_TYPE = "type";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_wallet_name)
    EditText mEtWalletName;
    @BindView(R.id.et_wallet_password)
    EditText mEtWalletPw;
    @BindView(R.id.et_cofim_wallet_password)
    EditText mEtWalletCofimPw;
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
    @BindView(R.id.tv_create_wallet)
    RoundTextView mTvCreateWallet;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.ck_protocol)
    CheckBox mCheckProtocol;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.iv_generate_pw)
    ImageView mIvGenerate;
    @BindView(R.id.tv_address_type)
    TextView mTvAddressType;
    @BindView(R.id.sv_add_sm)
    SwitchView mSvAddSm;
    /**
     * Wallet type from the intent, or -1 when the extra is missing; it decides whether the address
     * row shows, which manager creates the wallet and which screen follows.
     */
    private int mType;
    private CurrencyDialog currencyDialog;
    private AddressTypeSelectDialog addressTypeSelectDialog;
    private PasswordGeneratorDialog passwordGeneratorDialog;
    /**
     * Result of the latest creation attempt, written on the worker thread and read on that same
     * thread right after.
     */
    private WalletEntity walletEntity;
    /**
     * Address type choice, starting at 1 and changed only to 1 or 2 by the address-type dialog; it
     * reaches wallet creation only for type 11.
     */
    private int mAddressType = 1;

    /**
     * Opens this screen for the given type; when isFinish is true the context is cast to Activity
     * and finished, so callers must then pass an Activity.
     */
    public static void start(Context context, int type, boolean isFinish) {
        Intent intent = new Intent(context, CreateWalletActivity.class);
        intent.putExtra(EXTRA_NAME_TYPE, type);
        context.startActivity(intent);
        if (isFinish)
            ((Activity) context).finish();
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_eth_create_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        setStatusBarHeight(mTvBar);
        mTvTitle.setText(getString(R.string.create_wallet));
        // A missing extra yields -1, which matches none of the type checks, so the address row is
        // hidden and the creation step calls no manager.
        mType = getIntent().getIntExtra(EXTRA_NAME_TYPE, -1);
        mEtWalletPw.setHint(getString(R.string.wallet_password));
        mEtWalletCofimPw.setHint(getString(R.string.confirm_wallet_password));
        // One watcher serves all three fields, so an edit in any of them re-runs the password
        // indicators and walletCheck.
        mEtWalletName.addTextChangedListener(this);
        mEtWalletPw.addTextChangedListener(this);
        mEtWalletCofimPw.addTextChangedListener(this);
        // Toggling the protocol box re-runs walletCheck; the box itself is read later by
        // StringUtil.checkWalletName when create is pressed.
        mCheckProtocol.setOnCheckedChangeListener(this);
        WalletProtocolUtils.setWalletProtocol(this, mTvProtocol);
        // only these wallet types offer an address type choice
        if (mType == 0 || mType == 2 || mType == 11) {
            mTvAddressType.setVisibility(View.VISIBLE);
            // Type 11 starts with the schnorrkel label instead of the layout's own text.
            if (mType == 11)
                mTvAddressType.setText(getString(R.string.schnorrkel));
        } else
            mTvAddressType.setVisibility(View.GONE);

    }

    @OnClick({R.id.iv_back, R.id.iv_error, R.id.tv_create_wallet, R.id.iv_generate_pw, R.id.tv_address_type})
    public void onclick(View view) {
        // Ignores the click when ClickUtil.isFastClick flags this view id; this sits on top of the
        // debouncing listener the binding installs.
        if (ClickUtil.isFastClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_error:
                // Clearing the confirmation field fires the watcher, so the error icon and the
                // button state update at once.
                mEtWalletCofimPw.setText("");
                break;
            case R.id.iv_generate_pw:
                // Turns the icon to 90 degrees while the dialog is open; touching outside turns it
                // back to 0.
                AnimationUtil.rotate(this, mIvGenerate, 0f, 90f);
                passwordGeneratorDialog = new PasswordGeneratorDialog(this) {
                    @Override
                    protected void onTouchOutside() {
                        AnimationUtil.rotate(CreateWalletActivity.this, mIvGenerate, 90f, 0f);
                    }
                };
                passwordGeneratorDialog.show();
                passwordGeneratorDialog.setOnContentClickCallback(password -> {
                    // Fills both fields with the same password and puts each cursor at the end;
                    // each setText fires the watcher, so the equality part of walletCheck holds
                    // and the button state is recomputed.
                    mEtWalletPw.setText(password);
                    mEtWalletPw.setSelection(password.length());
                    mEtWalletCofimPw.setText(password);
                    mEtWalletCofimPw.setSelection(password.length());
                });
                break;
            case R.id.tv_address_type:
                // The dialog gets the type and the current choice; only positions 1 and 2 change
                // mAddressType and the label, any other position is ignored.
                addressTypeSelectDialog = new AddressTypeSelectDialog(this, mType, mAddressType);
                addressTypeSelectDialog.show();
                addressTypeSelectDialog.setOnMoreClickCallback(new BaseDialog.OnMoreClickCallback() {
                    @Override
                    public void onMoreClick(int position, String workType) {
                        if (position == 1) {
                            mAddressType = 1;
                            mTvAddressType.setText(workType);
                        } else if (position == 2) {
                            mAddressType = 2;
                            mTvAddressType.setText(workType);
                        }
                    }
                });
                break;
            case R.id.tv_create_wallet:
                // checkWalletName returns an empty string when the name and the protocol box pass;
                // otherwise its message is shown and creation stops. It is called twice, once to
                // test and once for the message text.
                if (!StringUtil.isEmpty(StringUtil.checkWalletName(this, mEtWalletName.getText().toString(), mCheckProtocol, mType))) {
                    showMessage(StringUtil.checkWalletName(this, mEtWalletName.getText().toString(), mCheckProtocol, mType));
                    return;
                }
                currencyDialog = new CurrencyDialog(this);
                currencyDialog.show();
                currencyDialog.setTitleText(getString(R.string.confirm_wallet_password));
                currencyDialog.setContentText(getString(R.string.password_desc));
                // Only choice 1 starts creation; any other choice does nothing here.
                currencyDialog.setOnClickCallback(choice -> {
                    if (choice == 1) {
                        showLoading();
                        // Creation runs off the main thread; Looper.prepare gives this thread a
                        // message loop so the toast below can be created on it, and Looper.loop at
                        // the end keeps that loop running.
                        new Thread(() -> {
                            Looper.prepare();
                            // Type groups map to managers: 0, 9 and 10 to BtcWalltManagement,
                            // which also takes the type; 1, 3, 4, 6, 7, 8, 13, 14 and 15 to
                            // EthWalltManagement; 2 Fil, 5 Tron, 11 Dot with mAddressType, 12 Sol.
                            // Any other type calls no manager.
                            if (mType == 0 || mType == 9 || mType == 10) {
                                BtcWalltManagement.getInstance();
                                walletEntity = BtcWalltManagement.CreateBtcWallet(mType, mEtWalletName.getText().toString(), mEtWalletPw.getText().toString());
                            } else if (mType == 1 || mType == 3 || mType == 4 || mType == 6 || mType == 7 || mType == 8 || mType == 13 || mType == 14 || mType == 15) {
                                EthWalltManagement.getInstance();
                                walletEntity = EthWalltManagement.CreateEthWallet(mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(), mType);
                            } else if (mType == 2) {
                                FilWalltManagement.getInstance();
                                walletEntity = FilWalltManagement.CreateFilWallet(mEtWalletName.getText().toString(), mEtWalletPw.getText().toString());
                            } else if (mType == 5) {
                                TronWalltManagement.getInstance();
                                walletEntity = TronWalltManagement.CreateTronWallet(mEtWalletName.getText().toString(), mEtWalletPw.getText().toString());
                            } else if (mType == 11) {
                                DotWalletManagement.getInstance();
                                walletEntity = DotWalletManagement.CreateDotWallet(mAddressType, mEtWalletName.getText().toString(), mEtWalletPw.getText().toString());
                            } else if (mType == 12) {
                                SolWalletManagement.getInstance();
                                walletEntity = SolWalletManagement.CreateSolWallet(mEtWalletName.getText().toString(), mEtWalletPw.getText().toString());
                            }
                            hideLoading();
                            // A null entity shows the failure toast; otherwise type 5 goes to the
                            // private-key screen and every other type to the mnemonic screen, both
                            // given the switch state.
                            if (walletEntity != null) {
                                if (mType == 5) {
                                    WalletPrivatekeyActivity.start(mActivity, mType, walletEntity, mSvAddSm.isOpened(), true);
                                } else {
                                    WalletMnemonicActivity.start(mActivity, mType, walletEntity, mSvAddSm.isOpened(), true);
                                }
                            } else
                                ToastUtil.create().showToast(getString(R.string.create_failed));
                            Looper.loop();
                        }).start();
                    }
                });
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Refreshes the rule indicators from the password field whatever field changed, so typing
        // in the name field also re-evaluates them.
        VerifyUtil.OnCheckPw(this, mEtWalletPw, mCharacters, mIvDigit, mIvUpletter, mIvLowLetter, mTvCharacters, mTvupletter, mTvlowletter, mTvDigit);
    }

    @Override
    public void afterTextChanged(Editable s) {
        AfterCheck();
    }

    /**
     * Updates the mismatch icon for password versus confirmation, then the button state.
     */
    public void AfterCheck() {
        VerifyUtil.OnPwdError(mEtWalletPw, mEtWalletCofimPw, mIvError);
        walletCheck();
    }

    /**
     * Sets the start and end background colors of the create button.
     */
    public void setWalletBgColor(int colorId, int colorId1) {
        mTvCreateWallet.getDelegate().setBackgroundColorStart(colorId);
        mTvCreateWallet.getDelegate().setBackgroundColorEnd(colorId1);
    }

    public void showLoading() {
        ViewUtil.create().show(this);
    }

    /**
     * Also called from the creation worker thread, before the result is checked.
     */
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        walletCheck();
    }

    /**
     * The button is enabled only when the name is non-empty, password equals confirmation and
     * VerifyUtil.checkPasswordRule accepts the password; e.g. password Abc12345 with confirmation
     * Abc1234 disables it whatever the name. The protocol box is not read here.
     */
    public void walletCheck() {
        if (!TextUtils.isEmpty(mEtWalletName.getText().toString()) && TextUtils.equals(mEtWalletPw.getText().toString(), mEtWalletCofimPw.getText().toString()) & VerifyUtil.checkPasswordRule(mEtWalletPw.getText().toString())) {
            mTvCreateWallet.setEnabled(true);
            setWalletBgColor(getResources().getColor(R.color.color_d6), getResources().getColor(R.color.color_b4));
        } else {
            // The _40 color variants mark the disabled state, the plain ones the enabled state.
            mTvCreateWallet.setEnabled(false);
            setWalletBgColor(getResources().getColor(R.color.color_d6_40), getResources().getColor(R.color.color_b4_40));
        }
    }
}
