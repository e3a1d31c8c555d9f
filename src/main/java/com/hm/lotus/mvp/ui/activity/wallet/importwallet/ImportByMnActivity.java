/*
 * Imports a wallet from a mnemonic phrase for one of several chains, chosen by the type extra
 * given to start. The user enters the phrase, a wallet name and a new password twice.
 * PasswordGeneratorDialog can fill both password fields, and for types 0, 2 and 11
 * AddressTypeSelectDialog picks an address type. Every edit updates the password rule indicators
 * and the mismatch icon through VerifyUtil, and reruns walletCheck to enable the import button. On
 * import, after the name check, a worker thread with its own Looper dispatches on mType to the
 * Eth, Btc, Fil, Dot or Sol manager. A true result saves the newest wallet to Preferences, posts
 * WalletQuotesEvent and opens HomeActivity.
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
import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.AddressTypeSelectDialog;
import com.hm.lotus.mvp.ui.dialog.PasswordGeneratorDialog;
import com.hm.lotus.storeinfo.Preferences;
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
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Acts as the TextWatcher for all four inputs and as the listener for the protocol checkbox.
 */
public class ImportByMnActivity extends BaseManagerActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_mnemonic)
    EditText mEtMnemonic;
    @BindView(R.id.et_wallet_name)
    EditText mEtWalletName;
    @BindView(R.id.et_wallet_password)
    EditText mEtWalletPw;
    @BindView(R.id.iv_characters)
    ImageView mCharacters;

    @BindView(R.id.et_cofim_wallet_password)
    EditText mEtWalletCofimPw;
    @BindView(R.id.tv_import_wallet)
    RoundTextView mTvImportWallet;
    @BindView(R.id.ck_protocol)
    CheckBox mCheckProtocol;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    @BindView(R.id.tv_characters)
    TextView mTvCharacters;

    @BindView(R.id.iv_digit)
    ImageView mIvDigit;
    @BindView(R.id.tv_digit)
    TextView mTvDigit;
    @BindView(R.id.iv_upletter)
    ImageView mIvUpletter;
    @BindView(R.id.tv_upletter)
    TextView mTvupletter;
    @BindView(R.id.iv_lowletter)
    ImageView mIvLowLetter;
    @BindView(R.id.tv_lowletter)
    TextView mTvlowletter;
    /**
     * Chain type read in initData, -1 if the extra is missing; it decides whether the address-type
     * selector is visible and which manager runs the import.
     */
    private int mType;
    private final static String EXTRA_NAME_TYPE = "type";
    @BindView(R.id.sv_add_sm)
    SwitchView isAddSm;
    /**
     * Result of the last import, written on the worker thread that runs it; it starts false and is
     * not reset before a new import.
     */
    private boolean isImport;
    @BindView(R.id.iv_generate_pw)
    ImageView mIvGenerate;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    private PasswordGeneratorDialog passwordGeneratorDialog;
    @BindView(R.id.tv_address_type)
    TextView mTvAddressType;
    /**
     * Address type code, 1 or 2, changed only by the dialog callback. It starts at 1 and is passed
     * to the dialog as the current choice and to the Dot import.
     */
    private int mAddressType = 1;
    private AddressTypeSelectDialog addressTypeSelectDialog;
    /**
     * Looper of the most recent import thread; volatile because onDestroy reads it on the UI
     * thread.
     */
    private volatile Looper mImportLooper;

    /**
     * With isFinish true the context is cast to Activity and finished after launching, so it must
     * be an Activity.
     */
    public static void start(Context context, int type, boolean isFinish) {
        Intent intent = new Intent(context, ImportByMnActivity.class);
        intent.putExtra(EXTRA_NAME_TYPE, type);
        context.startActivity(intent);
        if (isFinish) ((Activity) context).finish();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // AfterCheck runs after every edit in any of the four watched fields.
        AfterCheck();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_eth_import_by_mn;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        mTvTitle.setText(R.string.import_mnemonic);
        mType = getIntent().getIntExtra(EXTRA_NAME_TYPE, -1);
        mEtWalletPw.setHint(getString(R.string.wallet_password));
        mEtWalletCofimPw.setHint(getString(R.string.confirm_wallet_password));
        mEtMnemonic.addTextChangedListener(this);
        mEtWalletName.addTextChangedListener(this);
        mEtWalletPw.addTextChangedListener(this);
        mEtWalletCofimPw.addTextChangedListener(this);
        mCheckProtocol.setOnCheckedChangeListener(this);/*注册多选按钮监听事件*/
        WalletProtocolUtils.setWalletProtocol(this, mTvProtocol);
        //仅这些链可选择地址类型
        if (mType == 0
                || mType == 2
                || mType == 11)
        {
            // Types 0, 2 and 11 show the address type selector; type 11 replaces its label with
            // the schnorrkel string, and the others keep the layout's text.
            mTvAddressType.setVisibility(View.VISIBLE);
            if (mType== 11)
                mTvAddressType.setText(getString(R.string.schnorrkel));
        }
        else
            mTvAddressType.setVisibility(View.GONE);

    }


    @OnClick({R.id.iv_back, R.id.tv_import_wallet, R.id.iv_generate_pw, R.id.tv_address_type})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {

            case R.id.iv_back:  //返回按钮
                finish();
                break;
            case R.id.iv_generate_pw:   //生成随机密码
                // The generator icon turns from 0 to 90 degrees when the dialog opens, and the
                // onTouchOutside override turns it back.
                AnimationUtil.rotate(this, mIvGenerate, 0.0F, 90.0F);
                passwordGeneratorDialog = new PasswordGeneratorDialog(this) {
                    @Override
                    protected void onTouchOutside() {
                        AnimationUtil.rotate(ImportByMnActivity.this, mIvGenerate, 90.0F, 0.0F);
                    }
                };
                passwordGeneratorDialog.show();
                // A chosen password fills both password fields. setText fires the text watchers,
                // so the rule indicators, the mismatch icon and the button state update at once.
                passwordGeneratorDialog.setOnContentClickCallback(pw -> {
                    mEtWalletPw.setText(pw);//赋值给钱包密码框
                    mEtWalletCofimPw.setText(pw);//赋值给钱包确认密码框
                });

                break;

            case R.id.tv_address_type://地址类型选择
                // A new dialog is built on each tap and given the chain type and the current
                // address type.
                addressTypeSelectDialog = new AddressTypeSelectDialog(this,mType,mAddressType);
                addressTypeSelectDialog.show();
                addressTypeSelectDialog.setOnMoreClickCallback(new BaseDialog.OnMoreClickCallback() {
                    @Override
                    public void onMoreClick(int coin, String address) {
                        // Codes 1 and 2 store the choice and show the returned label; any other
                        // code leaves both unchanged.
                        if (coin == 1){
                            mAddressType = 1;
                            mTvAddressType.setText(address);
                        }
                        else if (coin == 2){
                            mAddressType = 2;
                            mTvAddressType.setText(address);
                        }
                    }
                });

                break;
            // checkWalletName gets the name, the protocol checkbox and the type. Non-empty output
            // is shown as the error and stops the import.
            case R.id.tv_import_wallet://导入钱包
                /*检查钱包格式*/
                if (!StringUtil.isEmpty(StringUtil.checkWalletName(this, mEtWalletName.getText().toString()
                        , mCheckProtocol, mType)))
                    showMessage(StringUtil.checkWalletName(this, mEtWalletName.getText().toString()
                            , mCheckProtocol, mType));//展示弹窗
                else {
                    showLoading();//展示loading动画
                    new Thread(() -> {
                        // Uses the same per-thread Looper scheme as the keystore screen. It
                        // prepares, quits the previous import's Looper, then stores this one, in
                        // that order so that the new Looper is not the one quit.
                        Looper.prepare();
                        quitImportLooper();
                        mImportLooper = Looper.myLooper();
                        // Example: type 7 matches this first group and goes to the Eth mnemonic
                        // import; type 9 falls to the BTC branch, 2 to Fil, 11 to Dot and 12 to
                        // Sol.
                        if (mType == 1
                                || mType == 3
                                || mType == 4
                                || mType == 6
                                || mType == 7
                                || mType == 8
                                || mType == 13
                                || mType == 14
                                || mType == 15)/*若为ETH钱包*/{
                            EthWalltManagement ethWalltManagement=EthWalltManagement.getInstance();
                            isImport = ethWalltManagement.ImportEthMnemonicWallet(this,
                                    mType, mEtMnemonic.getText().toString(), mEtWalletName.getText()
                                            .toString(), mEtWalletPw.getText().toString()
                                    , isAddSm.isOpened());
                        }
                         else if (mType==0
                                || mType==9
                                ||mType== 10)/*BTC类钱包*/{
                            BtcWalltManagement btcWalltManagement = BtcWalltManagement.getInstance();
                            isImport = btcWalltManagement.ImportBtcMnemonicWallet(this,
                                    mType, mEtMnemonic.getText().toString(),
                                    mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(), isAddSm.isOpened());
                        }

                        else if(mType== 2){
                            FilWalltManagement filWalltManagement = FilWalltManagement.getInstance();
                            isImport = filWalltManagement.ImportFilMnemonicWallet(this, mType, mEtMnemonic.getText().toString(),
                                    mEtWalletName.getText().toString(),mEtWalletPw.getText().toString(),
                                    isAddSm.isOpened());
                        }

                        else if (mType== 11){
                            DotWalletManagement dotWalletManagement = DotWalletManagement.getInstance();
                            // Only the Dot import also receives mAddressType, the choice made in
                            // the address type dialog.
                            isImport = dotWalletManagement.ImportDotMnemonicWallet(this, mType,mAddressType, mEtMnemonic.getText().toString(),
                                    mEtWalletName.getText().toString(), mEtWalletPw.getText().toString(),
                                    isAddSm.isOpened());
                        }
                        else if (mType== 12){
                                SolWalletManagement solWalletManagement = SolWalletManagement.getInstance();
                                isImport = solWalletManagement.ImportSolMnemonicWallet(this, mType,
                                        mEtMnemonic.getText().toString(), mEtWalletName.getText().toString(),
                                        mEtWalletPw.getText().toString(), isAddSm.isOpened());
                            }

                            // A type that matches no branch runs no import, and isImport keeps the
                            // value it already held.
                            hideLoading();
                            if (isImport) {
                                // findLast picks the newest WalletEntity row, which is taken as
                                // the wallet just imported.
                                Preferences.setWalletInfo(LitePal.findLast(WalletEntity.class));
                                EventBus.getDefault().post(new WalletQuotesEvent());
                                HomeActivity.start(this, true);
                            }
                            // Keeps the thread alive until quitImportLooper quits it on the next
                            // import or in onDestroy.
                            Looper.loop();
                        }).start();


                }

                break;

            default:
                break;
        }
    }

    /*********************************
     * EditText监听事件处
     ***************************/
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every change in any watched field, but always checks the main password field,
        // updating the characters, digit, upper-case and lower-case icon and label pairs.
        VerifyUtil.OnCheckPw(this, mEtWalletPw, mCharacters, mIvDigit, mIvUpletter, mIvLowLetter,
                mTvCharacters, mTvupletter, mTvlowletter, mTvDigit);//判断密码验证规则是否合适


    }


    public void AfterCheck() {
        // The mismatch icon is refreshed first, then the button state.
        VerifyUtil.OnPwdError(mEtWalletPw, mEtWalletCofimPw, mIvError);//判断密码是否匹配
        walletCheck();//检查钱包输入内容是否完整
    }

    /*设置按钮适配形状*/
    public void setWalletBgColor(int startColor, int endColor) {
        mTvImportWallet.getDelegate().setBackgroundColorStart(startColor);
        mTvImportWallet.getDelegate().setBackgroundColorEnd(endColor);
    }

    public void showLoading() {
        ViewUtil.create().show(this);
    }

    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    /**
     * A local copy of the volatile field makes the check and the quit use one Looper; quitSafely
     * lets due messages run before loop returns.
     */
    private void quitImportLooper() {
        Looper looper = mImportLooper;
        if (looper != null) looper.quitSafely();
    }

    @Override
    protected void onDestroy() {
        // Ends a waiting import thread; nothing happens when no import has started.
        quitImportLooper();
        super.onDestroy();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is not one of walletCheck's tests; it reaches
        // StringUtil.checkWalletName only at click time.
        walletCheck();//检查钱包输入内容是否完整
    }


    //检查钱包输入内容是否完整
    public void walletCheck() {
        // All four tests must hold, and & evaluates each of them on every call. Example: name and
        // phrase filled, password "Abc12345" with confirmation "Abc1234" fails the equality test,
        // so the button is disabled and drawn with the _40 colors.
        if (!TextUtils.isEmpty(mEtWalletName.getText().toString())
                & !TextUtils.isEmpty(mEtMnemonic.getText().toString())
                & TextUtils.equals(mEtWalletPw.getText().toString(), mEtWalletCofimPw.getText().toString())
                & VerifyUtil.checkPasswordRule(mEtWalletPw.getText().toString()))

        {
            mTvImportWallet.setEnabled(true);
            setWalletBgColor(getResources().getColor(R.color.color_d6),
                    getResources().getColor(R.color.color_b4));
        } else {
            mTvImportWallet.setEnabled(false);
            setWalletBgColor(getResources().getColor(R.color.color_d6_40),
                    getResources().getColor(R.color.color_b4_40));
        }
    }

    /*信息提示*/
    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }


}
