/*
 * Shows a wallet's mnemonic words in a three-column grid and stores the wallet passed in through
 * the intent as the screen opens. initData reads the type, WalletEntity and add flag that start
 * wrote, loads the split mnemonic into the adapter, then calls WalletManager.saveWallet. Only when
 * that save returns true does it cache the newest stored wallet in Preferences, write an encrypted
 * security record if the flag is set, and post a WalletQuotesEvent. A safety reminder dialog is
 * shown after that whatever the save result, and the two buttons either finish the screen or open
 * HomeActivity.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.entity.SecInfoEntityAddEntity;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.adapter.MnemonicAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.SafetyReminderDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * <pre>
 * @类说明： 钱包助记词展示
 * 
 */
public class WalletMnemonicActivity extends BaseManagerActivity
{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcy_mnemonic)
    RecyclerView mRcymemonic;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;

    /**
     * Wallet handed over by start; the grid, the saved wallet and the security record all take
     * their values from it.
     */
    private WalletEntity walletEntity;
    private MnemonicAdapter mnemonicAdapter;
    private SafetyReminderDialog safetyReminderDialog;
    /**
     * Mnemonic words in their original order, split on single spaces; Arrays.asList backs it with
     * the split array, so it cannot grow or shrink.
     */
    private List<String> mnemoniclist;
    private String Currency;
    /**
     * When true, a successful save is followed by an encrypted security record for the same
     * wallet.
     */
    private boolean isAddSm;
    /**
     * Result of saveWallet; every later step except the reminder dialog runs only when it is true.
     */
    private boolean isCreate;
    private int mType;
    /**
     * These keys link start to initData and use the same strings as WalletPrivatekeyActivity.
     */
    private static final String EXTRA_WALLET_TYPE = "wallet_type";
    private static final String EXTRA_NAME_WALLETENTITY = "wallet_info";
    private static final String EXTRA_ADD_SM = "wallet_add_sm";

    /**
     * Puts the type, wallet and add flag under the keys initData reads, then starts the screen;
     * when isFinish is true the caller is finished too, which casts context to Activity and so
     * throws ClassCastException for any other Context.
     */
    public static void start(Context context, int type, WalletEntity walletEntity, boolean isAddSm, boolean isFinish)
    {
        Intent intent = new Intent(context, WalletMnemonicActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        intent.putExtra(EXTRA_NAME_WALLETENTITY, walletEntity);
        intent.putExtra(EXTRA_ADD_SM, isAddSm);
        context.startActivity(intent);
        if (isFinish)
        {
            ((Activity) context).finish();
        }
    }
    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_wallet_mnemonic;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
            setStatusBar(false, false);
        mTvTitle.setText(getText(R.string.wallet_mnemonic));
        setWalletDescribe();
        if (getIntent() != null)
        {
            // start must have supplied the wallet: a null walletEntity makes the mnemonic split
            // below throw NullPointerException, and a missing type or flag reads as 0 or false.
            mType = getIntent().getExtras().getInt(EXTRA_WALLET_TYPE);
            walletEntity = (WalletEntity) getIntent().getSerializableExtra(EXTRA_NAME_WALLETENTITY);
            isAddSm = getIntent().getExtras().getBoolean(EXTRA_ADD_SM);
        }
        // Three columns, so a 12-word mnemonic fills 4 rows of 3.
        mRcymemonic.setLayoutManager(new GridLayoutManager(this, 3));
        mnemonicAdapter = new MnemonicAdapter();
        mRcymemonic.setAdapter(mnemonicAdapter);
        // "a b c" becomes [a, b, c]; two spaces in a row would add an empty entry to the grid.
        mnemoniclist = Arrays.asList(walletEntity.getMnemonic().split(" "));
        mnemonicAdapter.setData(mnemoniclist);

        // Worked out once from the type and reused for both the saved wallet and the security
        // record, so the two always carry the same value.
        Currency = WalletUtil.getBlock(mType, false);
        // Saves under the login token with every key field of the passed wallet; the returned flag
        // decides whether the follow-up steps run.
        isCreate = WalletManager.saveWallet(
                Preferences.getToken(),
                mType,
                1,
                Currency,
                walletEntity.getWalletname(),
                walletEntity.getWalletddress(),
                true,
                walletEntity.getKeystore(),
                walletEntity.getPrivatekey(),
                walletEntity.getPublickey(),
                walletEntity.getMnemonic(),
                walletEntity.getBip(),
                walletEntity.getPassword());
        if (isCreate)
        {
            // Reads back the last stored WalletEntity row, relying on the save just made being the
            // newest, and makes it the current wallet in Preferences.
            WalletEntity walletInfo = LitePal.findLast(WalletEntity.class);
            Preferences.setWalletInfo(walletInfo);
            if (isAddSm)
            {
                // Gathers the currency, address and secret fields, serialises them to JSON with
                // GsonUtil and encrypts that string with PwEncryUtil before SecInfoManager stores
                // it with the token, wallet name and current time.
                SecInfoEntityAddEntity secInfoEntityAddEntity = new SecInfoEntityAddEntity();
                secInfoEntityAddEntity.setCurrency(Currency);
                secInfoEntityAddEntity.setAddress(walletEntity.getWalletddress());
                secInfoEntityAddEntity.setKeystore(walletEntity.getKeystore());
                secInfoEntityAddEntity.setPrivatekey(walletEntity.getPrivatekey());
                secInfoEntityAddEntity.setMnemonic(walletEntity.getMnemonic());
                secInfoEntityAddEntity.setPassword(walletEntity.getPassword());
                SecInfoManager.saveSecInfo(Preferences.getToken(),
                        1,
                        walletEntity.getWalletname(),
                        0,
                        PwEncryUtil.encrypt(GsonUtil.toJson(secInfoEntityAddEntity)),
                        false,
                        new Date());
            }
            //钱包
            WalletQuotesEvent walletQuotes = new WalletQuotesEvent();
            // Posted only after a successful save, so listeners are told once both the stored
            // wallet and the Preferences entry exist.
            EventBus.getDefault().post(walletQuotes);
        }
        // Shown on every visit, even when the save failed; the title and content are set after
        // show().
        safetyReminderDialog = new SafetyReminderDialog(this);
        safetyReminderDialog.show();
        safetyReminderDialog.setTitleText(getString(R.string.safety_reminder));
        String content = getString(R.string.may_be_collected);
        safetyReminderDialog.setContentText(content);
    }

    /**
     * Builds the description from string resources, wrapping only the wallet_describe_03 part in a
     * coloured span; it runs before the extras are read and does not depend on them. Returning
     * true consumes long presses, and the transparent highlight keeps a tap on the span from being
     * tinted.
     */
    public void setWalletDescribe()
    {
        mTvDescribe.setOnLongClickListener(view -> true);
        mTvDescribe.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mTvDescribe.setText(R.string.wallet_describe_01);
        mTvDescribe.append(getString(R.string.mnemonic));
        mTvDescribe.append(getString(R.string.wallet_describe_02));
        mTvDescribe.append(buildWalletSpannableString(getString(R.string.wallet_describe_03)));
        mTvDescribe.append(getString(R.string.wallet_describe_04));
        // LinkMovementMethod is what passes touches to the ClickableSpan; without it taps on the
        // span are never delivered.
        mTvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Wraps the whole given string in a ClickableSpan drawn in color_02 without underline;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at its edges from taking the style.
     */
    private SpannableString buildWalletSpannableString(final String url)
    {
        SpannableString spanableInfoFlipper = new SpannableString(url);
        spanableInfoFlipper.setSpan(new ClickableSpan()
        {
            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setColor(getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget)
            {

            }
        }, 0, spanableInfoFlipper.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfoFlipper;
    }

    @OnClick({R.id.iv_back, R.id.tv_cofim})
    public void onclick(View view)
    {
        // A repeat tap on the same view that ClickUtil reports as too fast is dropped before any
        // action runs.
        if (ClickUtil.isFastClick(view.getId()))
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cofim:
                HomeActivity.start(this, true);
                break;
            default:
                break;

        }
    }
}
