/*
 * Lets the user import a wallet from keystore text, its password and a chosen wallet name. The
 * caller opens it through start with a chain type extra. initData registers the activity as the
 * text and checkbox listener, so every edit reruns walletCheck, which enables and colors the
 * import button only when all three fields are filled. A click on import first checks the name.
 * Then, for type 1 only, EthWalltManagement.ImportEthKeyStoreWallet runs on a new thread that owns
 * a Looper. On success the newest stored WalletEntity goes to Preferences, a WalletQuotesEvent is
 * posted and HomeActivity is started; the thread's Looper is kept in a field that onDestroy also
 * uses.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.hm.lotus.wallet.WalletProtocolUtils;
import com.hm.lotus.wallet.manager.EthWalltManagement;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Serves as its own TextWatcher for the three inputs and its own OnCheckedChangeListener for the
 * protocol box; both routes end in walletCheck.
 */
public class ImportByKeystoreActivity extends BaseManagerActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_keystore)
    EditText mEtKeyStore;
    @BindView(R.id.et_keystore_password)
    EditText mEtKeyPw;
    @BindView(R.id.et_wallet_name)
    EditText mEtWalletName;
    @BindView(R.id.tv_import_wallet)
    RoundTextView mTvImportWallet;
    @BindView(R.id.ck_protocol)
    CheckBox mCheckProtocol;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_bar)
    TextView mTvBar;
    /**
     * Chain type taken from the launching intent, -1 when the extra is absent; only the value 1
     * leads to an import here.
     */
    private int mType;
    private final static String EXTRA_NAME_TYPE = "type";
    @BindView(R.id.sv_add_sm)
    SwitchView isAddSm;
    /**
     * Looper of the latest import thread. It is written on that thread and read on the UI thread
     * in onDestroy, hence volatile; it is null until the first import starts.
     */
    private volatile Looper mImportLooper;

    /**
     * When isFinish is true, context must be an Activity, because it is cast and finished after
     * the new screen is launched; an application context passed with true throws
     * ClassCastException.
     */
    public static void start(Context context, int type, boolean isFinish) {
        Intent intent = new Intent(context, ImportByKeystoreActivity.class);
        intent.putExtra(EXTRA_NAME_TYPE, type);
        context.startActivity(intent);
        if (isFinish) ((Activity) context).finish();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_eth_import_by_keystore;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        setStatusBarHeight(mTvBar);
        mTvTitle.setText(getString(R.string.import_via_keystore));
        mType = getIntent().getIntExtra(EXTRA_NAME_TYPE, -1);
        mEtKeyStore.addTextChangedListener(this);
        mEtKeyPw.addTextChangedListener(this);
        mEtWalletName.addTextChangedListener(this);
        mCheckProtocol.setOnCheckedChangeListener(this);
        WalletProtocolUtils.setWalletProtocol(this, mTvProtocol);//设置协议


    }


    @OnClick({R.id.iv_back, R.id.tv_import_wallet})
    public void onclick(View view) {
        // The click is ignored when ClickUtil.isFastClick reports it as a quick repeat for this
        // view id.
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // StringUtil.checkWalletName gets the name, the protocol checkbox and the type. A
            // non-empty result is shown as the error text, and only an empty result goes on to the
            // import.
            case R.id.tv_import_wallet://导入钱包
                /*检查钱包格式*/
                if (!StringUtil.isEmpty(StringUtil.checkWalletName(this, mEtWalletName.getText().toString()
                        , mCheckProtocol, mType)))
                    showMessage(StringUtil.checkWalletName(this, mEtWalletName.getText().toString()
                            , mCheckProtocol, mType));
                else {
                    showLoading();
                    // Only type 1 has a keystore import path on this screen.
                    if (mType == 1)//若为ETH钱包
                        new Thread(() -> {
                            // The worker thread needs its own Looper so that showMessage can show
                            // toasts from it. Looper.loop at the end keeps the thread running for
                            // them until the next import or the screen's destroy quits it.
                            Looper.prepare();
                            // Quits the previous import thread's Looper before this thread's own
                            // Looper is stored; in the reverse order the call would quit the
                            // Looper just prepared.
                            quitImportLooper();
                            mImportLooper = Looper.myLooper();
                            EthWalltManagement ethWalltManagement=EthWalltManagement.getInstance();
                            // The boolean result alone chooses the success or failure branch
                            // below; the isAddSm switch state is passed through as the last
                            // argument.
                            boolean isImport = ethWalltManagement.ImportEthKeyStoreWallet(this, mType, mEtWalletName.getText().toString(),
                                    mEtKeyStore.getText().toString(), mEtKeyPw.getText().toString(), isAddSm.isOpened());
                            hideLoading();
                            if (isImport) {
                                showMessage(getString(R.string.import_success));
                                // LitePal.findLast returns the most recently stored WalletEntity
                                // row, which is taken as the wallet just imported and handed to
                                // Preferences.setWalletInfo.
                                Preferences.setWalletInfo(LitePal.findLast(WalletEntity.class));
                                // Reaches any WalletQuotesEvent subscribers on the default
                                // EventBus.
                                EventBus.getDefault().post(new WalletQuotesEvent());
                                HomeActivity.start(this, true);
                            } else showMessage(getString(R.string.import_failed));
                            Looper.loop();
                        }).start();


                }


                break;

        }
    }


    /*******************************
     * EditText监听事件处
     ***************************/
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit in any of the three fields, since this same watcher is registered
        // on all of them.
        walletCheck();
    }

    /*设置按钮适配形状*/
    public void setWalletBgColor(int startColor, int endColor) {
        // The RoundTextView delegate draws a two-color background, so the start and end colors are
        // set separately.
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
     * Reads the volatile field once into a local, so the null test and the quit act on the same
     * Looper. quitSafely lets messages that are already due run, then loop returns and the worker
     * thread ends.
     */
    private void quitImportLooper() {
        Looper looper = mImportLooper;
        if (looper != null) looper.quitSafely();
    }

    @Override
    protected void onDestroy() {
        // Ends the waiting import thread before the activity is torn down; when no import has
        // started the field is null and nothing happens.
        quitImportLooper();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        walletCheck();

    }

    //检查钱包输入内容是否完整
    public void walletCheck() {
        // Non-short-circuit & reads all three fields on every call; with no side effects the
        // result equals &&. Example: name "a", keystore filled and password empty gives false, so
        // the button is disabled and gets the _40 colors.
        if (!TextUtils.isEmpty(mEtWalletName.getText().toString())
                & !TextUtils.isEmpty(mEtKeyStore.getText().toString())
                & !TextUtils.isEmpty(mEtKeyPw.getText().toString()))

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
