/*
 * Screen for renaming a wallet. start packs the wallet id and current name into the intent, and
 * initData reads them back and prefills the edit box. onclick either closes the screen or
 * validates and saves the new name. Saving writes the name through WalletManager with the stored
 * token, posts an UpdateWalletNameEvent carrying the same id and name on the default EventBus, and
 * then finishes. initData uses the bound views, so binding has to be done before it runs.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.event.UpdateWalletNameEvent;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.view.CustomEditText;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 修改钱包名字
 */
public class ModifyNicknameActivity extends BaseManagerActivity {
    /**
     * Intent extra keys shared by start and initData; both sides must use these same constants.
     */
    private static final String EXTRA_WALLET_ID = "wallet_id";

    private static final String EXTRA_WALLET_NAME = "wallet_name";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_wallet_name)
    CustomEditText mEtWalletName;

    /**
     * Wallet id taken from the intent. It is 0 when the extra is missing, because getIntExtra is
     * given 0 as its default.
     */
    private int mId;
    private String walletname;
    private UpdateWalletNameEvent updateWalletNameEvent;
    /**
     * When isCloseThis is true, the caller is finished right after launching. That requires
     * context to be an Activity, otherwise the cast throws ClassCastException.
     */
    public static void start(Context context, int walletId, String walletname, boolean isCloseThis) {
        Intent intent = new Intent(context, ModifyNicknameActivity.class);
        intent.putExtra(EXTRA_WALLET_ID, walletId);
        intent.putExtra(EXTRA_WALLET_NAME, walletname);
        context.startActivity(intent);
        if (isCloseThis) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.modify_wallet_name));
        mId = getIntent().getIntExtra(EXTRA_WALLET_ID, 0);
        walletname=getIntent().getStringExtra(EXTRA_WALLET_NAME);
        mEtWalletName.setText(walletname);
    }

    @OnClick({R.id.iv_back,  R.id.tv_cofim_update})
    public void onclick(View view) {
        // Taps that ClickUtil.isFastClick rejects for this id are dropped. This check is in
        // addition to the debouncing listener the binding installs.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cofim_update:
                // A non-empty result from checkWalletName is treated as the error text: it is
                // shown and the save is skipped. An empty result lets the save go ahead.
                if (!StringUtil.isEmpty(StringUtil.checkWalletName(ModifyNicknameActivity.this, mEtWalletName.getText().toString()))) {
                    showMessage(StringUtil.checkWalletName(ModifyNicknameActivity.this, mEtWalletName.getText().toString()));
                    return;
                }
                ToastUtil.create().showToast(getString(R.string.successfully_modified));
                WalletManager.UpdateWalletName(mEtWalletName.getText().toString(),Preferences.getToken(), mId);
                updateWalletNameEvent = new UpdateWalletNameEvent();
                updateWalletNameEvent.setWalletid(mId);
                updateWalletNameEvent.setWalletname(mEtWalletName.getText().toString());
                // The event goes to subscribers registered on the default bus. Finishing
                // afterwards closes this screen.
                EventBus.getDefault().post(updateWalletNameEvent);
                finish();
                break;
        }
    }

    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_nikename;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
