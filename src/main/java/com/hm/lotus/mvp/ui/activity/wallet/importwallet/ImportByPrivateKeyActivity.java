/*
 * Lets the user import a wallet from a private key, with the chain type passed as an int in the
 * launching intent. Each change to a watched text field or the agreement checkbox reruns
 * walletCheck. walletCheck enables the import button only when the name and key are filled, both
 * passwords match and the password passes the rule. Tapping import first validates the wallet
 * name, then runs the chain-specific import on a new thread that keeps its own Looper running. On
 * success, the newest stored wallet becomes the current one, a WalletQuotesEvent is posted and the
 * home screen opens. The QR scanner can fill the key field through onActivityResult.
 */
package com.hm.lotus.mvp.ui.activity.wallet.importwallet;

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
import com.google.zxing.activity.CaptureActivity;
import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.AddressTypeSelectDialog;
import com.hm.lotus.mvp.ui.dialog.PasswordGeneratorDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.AnimationUtil;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.PermissionUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class ImportByPrivateKeyActivity extends BaseManagerActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * This is the intent extra key for the wallet type; initData reads it back with -1 as the
     * default when it is absent.
     */
    private static final String EXTRA_NAME_TYPE = "type";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address_type)
    TextView mTvAddressType;
    @BindView(R.id.iv_generate_pw)
    ImageView mIvGenerate;
    @BindView(R.id.et_privatekey)
    EditText mEtPrivatekey;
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
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.ck_protocol)
    CheckBox mCheckProtocol;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_import_wallet)
    RoundTextView mTvImportWallet;
    @BindView(R.id.sv_add_sm)
    SwitchView isAddSm;

    private PasswordGeneratorDialog passwordGeneratorDialog;
    private AddressTypeSelectDialog addressTypeSelectDialog;

    /**
     * The chain type read from the intent decides whether the address-type row shows and which
     * wallet manager performs the import.
     */
    private int mType;
    /**
     * This is the address scheme chosen in AddressTypeSelectDialog, either 1 or 2. Only the
     * type-11 import passes it on.
     */
    private int mAddressType = 1;
    /**
     * The import result is written on the worker thread and read right after on that same thread.
     */
    private boolean isImport;
    /**
     * Looper of the latest import worker thread. It is quit when a newer import starts or when the
     * activity is destroyed.
     */
    private volatile Looper mImportLooper;

    /**
     * When isFinishCurrentActivity is true, context must be an Activity, because it is cast in
     * order to finish it.
     */
    public static void start(Context context, int walletType,
                             boolean isFinishCurrentActivity) {
        Intent intent = new Intent(context, ImportByPrivateKeyActivity.class);
        intent.putExtra(EXTRA_NAME_TYPE, walletType);
        context.startActivity(intent);
        if (isFinishCurrentActivity)
            ((Activity) context).finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11002 is the request code that startQrCode uses for the scanner. Only a RESULT_OK reply
        // copies the scanned text into the key field.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");
            mEtPrivatekey.setText(result);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_eth_import_by_private_key;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        mTvTitle.setText(R.string.import_private_key);
        // A missing extra gives -1, which takes the default branch below and hides the
        // address-type row.
        mType = getIntent().getIntExtra(EXTRA_NAME_TYPE, -1);
        mEtWalletPw.setHint(getString(R.string.wallet_password));
        mEtWalletCofimPw.setHint(getString(R.string.confirm_wallet_password));
        mEtPrivatekey.addTextChangedListener(this);
        mEtWalletName.addTextChangedListener(this);
        mEtWalletPw.addTextChangedListener(this);
        mEtWalletCofimPw.addTextChangedListener(this);
        mCheckProtocol.setOnCheckedChangeListener(this);
        WalletProtocolUtils.setWalletProtocol(this, mTvProtocol);
        // Only types 0, 2 and 11 offer an address-type choice; type 11 also gets its own starting
        // label.
        switch (mType) {
            case 0:
            case 2:
            case 11:
                mTvAddressType.setVisibility(View.VISIBLE);
                if (mType == 11) {
                    mTvAddressType.setText(getString(R.string.schnorrkel));
                }
                break;
            default:
                mTvAddressType.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back, R.id.tv_import_wallet, R.id.tv_address_type, R.id.iv_code, R.id.iv_generate_pw})

    public void onclick(View view) {
        // A click is handled only when isFastClick returns false for this view's id; otherwise it
        // is ignored.
        if (!ClickUtil.isFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_generate_pw:
                    AnimationUtil.rotate(this, mIvGenerate, 0f, 90f);
                    // The icon is rotated to 90 degrees on open. onTouchOutside rotates it back to
                    // 0 when the user touches outside the dialog.
                    passwordGeneratorDialog = new PasswordGeneratorDialog(this) {
                        @Override
                        protected void onTouchOutside() {
                            AnimationUtil.rotate(ImportByPrivateKeyActivity.this, mIvGenerate, 90f, 0f);
                        }
                    };
                    passwordGeneratorDialog.show();
                    // The chosen password fills both fields. Through the text watchers, this
                    // reruns the strength indicators and the match check in walletCheck.
                    passwordGeneratorDialog.setOnContentClickCallback(password -> {
                        mEtWalletPw.setText(password);
                        mEtWalletCofimPw.setText(password);
                    });
                    break;
                case R.id.tv_address_type:
                    addressTypeSelectDialog = new AddressTypeSelectDialog(this, mType,
                            mAddressType);
                    addressTypeSelectDialog.show();
                    // Only values 1 and 2 change mAddressType and the label; any other value
                    // leaves both as they were. For example, picking 2 stores 2, which the type-11
                    // import then receives.
                    addressTypeSelectDialog.setOnMoreClickCallback((addressType, addressText) -> {
                        if (addressType == 1) {
                            mAddressType = 1;
                            mTvAddressType.setText(addressText);
                        } else if (addressType == 2) {
                            mAddressType = 2;
                            mTvAddressType.setText(addressText);
                        }
                    });
                    break;
                case R.id.iv_code:
                    startQrCode();
                    break;
                case R.id.tv_import_wallet:
                    // A non-empty result from checkWalletName is an error text. It is shown, and
                    // the import is not started.
                    if (!StringUtil.isEmpty(StringUtil.checkWalletName(this, mEtWalletName.getText().toString(), mCheckProtocol, mType))) {
                        showMessage(StringUtil.checkWalletName(this, mEtWalletName.getText().toString(), mCheckProtocol, mType));
                        return;
                    }
                    showLoading();
                    new Thread(() -> {
                        // This gives the worker thread its own message queue. The Looper.loop()
                        // call at the end runs that queue, keeping the thread alive until its
                        // looper is quit.
                        Looper.prepare();
                        // The previous import thread's looper is quit before this thread's looper
                        // is recorded, so an earlier import thread stops looping when a new one
                        // starts.
                        quitImportLooper();
                        mImportLooper = Looper.myLooper();
                        // Routes by chain type. Types 0, 9 and 10 go to the BTC manager; types 1,
                        // 3, 4, 6, 7, 8, 13, 14 and 15 go to ETH. Type 2 goes to FIL, 5 to TRON,
                        // 11 to DOT (the only one given mAddressType) and 12 to SOL. Any other
                        // type leaves isImport at its earlier value.
                        switch (mType) {
                            case 0:
                            case 9:
                            case 10:
                                BtcWalltManagement.getInstance();
                                // The key is trimmed of surrounding whitespace, but the name and
                                // password are passed exactly as typed.
                                isImport = BtcWalltManagement.ImportBtcPrivatekeyWallet(this, mType, mEtPrivatekey.getText().toString().trim(), mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(), isAddSm.isOpened());
                                break;
                            case 1:
                            case 3:
                            case 4:
                            case 6:
                            case 7:
                            case 8:
                            case 13:
                            case 14:
                            case 15:
                                EthWalltManagement.getInstance();
                                isImport = EthWalltManagement.ImportEthPrivatekeyWallet(this, mType, mEtPrivatekey.getText().toString().trim(), mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(), isAddSm.isOpened());
                                break;
                            case 2:
                                FilWalltManagement.getInstance();
                                isImport = FilWalltManagement.ImportFilPrivatekeyWallet(this, mType, mEtPrivatekey.getText().toString().trim(), mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(), isAddSm.isOpened());
                                break;
                            case 5:
                                TronWalltManagement.getInstance();
                                isImport = TronWalltManagement.ImportTrxPrivatekeyWallet(this, mType, mEtPrivatekey.getText().toString().trim(), mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(), isAddSm.isOpened());
                                break;
                            case 11:
                                DotWalletManagement.getInstance();
                                isImport = DotWalletManagement.ImportDotPrivatekeyWallet(this, mType, mAddressType, mEtPrivatekey.getText().toString().trim(), mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(), isAddSm.isOpened());
                                break;
                            case 12:
                                SolWalletManagement.getInstance();
                                isImport = SolWalletManagement.ImportSolPrivatekeyWallet(this, mType, mEtPrivatekey.getText().toString().trim(), mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(), isAddSm.isOpened());
                                break;
                        }
                        // The loading view is dismissed whether or not the import succeeded.
                        hideLoading();
                        if (isImport) {
                            // findLast returns the most recently stored WalletEntity. That record
                            // is taken as the wallet just imported and saved as the current wallet
                            // in preferences.
                            WalletEntity walletInfo = LitePal.findLast(WalletEntity.class);
                            Preferences.setWalletInfo(walletInfo);
                            EventBus.getDefault().post(new WalletQuotesEvent());
                            HomeActivity.start(this, true);
                        }
                        // This call blocks the worker thread while it runs its message queue. It
                        // returns once quitImportLooper is called from a later import or from
                        // onDestroy.
                        Looper.loop();
                    }).start();
                default:
                    break;
            }
        }
    }

    /**
     * quitSafely lets messages that are already due run before the loop ends. A null field means
     * no import thread has recorded its looper yet.
     */
    private void quitImportLooper() {
        Looper looper = mImportLooper;
        if (looper != null) looper.quitSafely();
    }

    @Override
    protected void onDestroy() {
        // Ends the worker thread's loop so that the thread does not outlive the screen.
        quitImportLooper();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputes the strength indicators from the password field whenever any watched field
        // changes, not only the password.
        VerifyUtil.OnCheckPw(this, mEtWalletPw, mCharacters, mIvDigit, mIvUpletter, mIvLowLetter, mTvCharacters, mTvupletter, mTvlowletter, mTvDigit);
    }

    @Override
    public void afterTextChanged(Editable s) {
        AfterCheck();
    }

    /**
     * Runs after each edit: it refreshes the mismatch error icon first, then the button state.
     */
    public void AfterCheck() {
        VerifyUtil.OnPwdError(mEtWalletPw, mEtWalletCofimPw, mIvError);
        walletCheck();
    }

    /**
     * 设置背景颜色
     */
    public void setWalletBgColor(int startColor, int endColor) {
        // The import button draws a gradient between these two colors.
        mTvImportWallet.getDelegate().setBackgroundColorStart(startColor);
        mTvImportWallet.getDelegate().setBackgroundColorEnd(endColor);
    }

    public void showLoading() {
        ViewUtil.create().show(this);
    }

    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        walletCheck();
    }

    public void walletCheck() {
        // For example, with a name, a key, and two equal passwords that pass checkPasswordRule,
        // the button is enabled with the plain colors. Any empty field, a password mismatch or a
        // failed rule check disables it and uses the _40 color variants.
        if (TextUtils.isEmpty(mEtWalletName.getText().toString()) ||
                TextUtils.isEmpty(mEtPrivatekey.getText().toString()) ||
                !TextUtils.equals(mEtWalletPw.getText().toString(), mEtWalletCofimPw.getText().toString()) ||
                !VerifyUtil.checkPasswordRule(mEtWalletPw.getText().toString())) {
            mTvImportWallet.setEnabled(false);
            setWalletBgColor(getResources().getColor(R.color.color_d6_40), getResources().getColor(R.color.color_b4_40));
        } else {
            mTvImportWallet.setEnabled(true);
            setWalletBgColor(getResources().getColor(R.color.color_d6), getResources().getColor(R.color.color_b4));
        }
    }

    public void showMessage(String msg) {
        ToastUtil.create().showToast(msg);
    }

    /**
     * 开启二维码
     */
    private void startQrCode() {
        // The scanner opens only after the permission request succeeds. Neither failure callback
        // does anything.
        PermissionUtil.requestCodePermissions(this, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(ImportByPrivateKeyActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 11002);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onAlwaysFailure() {

            }
        });
    }
}
