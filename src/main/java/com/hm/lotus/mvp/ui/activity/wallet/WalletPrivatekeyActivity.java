/*
 * Shows a wallet's private key for backup and stores the wallet passed in through the intent as
 * the screen opens. initData reads the type, WalletEntity and add flag that start wrote, fills the
 * key text, hides the code image, shows the copy button and picks a styled or plain description
 * from the flag. It then calls WalletManager.saveWallet; on success it caches the newest stored
 * wallet in Preferences, writes an encrypted security record when the flag is set, and posts a
 * WalletQuotesEvent. The buttons go back, copy the shown key or open HomeActivity.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.entity.SecInfoEntityAddEntity;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.view.shape.RoundTextView;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * <pre>
 *
 * @类说明： 钱包私钥
 */
public class WalletPrivatekeyActivity extends BaseManagerActivity {
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_describe)
  TextView mTvDescribe;
  @BindView(R.id.tv_privatekey)
  TextView mTvPrivateKey;
  @BindView(R.id.tv_next)
  RoundTextView mTvNext;
  @BindView(R.id.iv_code)
  ImageView mIvCode;
  @BindView(R.id.tv_copy)
  TextView mTvCopy;
  /**
   * Wallet handed over by start; the shown key, the saved wallet and the security record all come
   * from it.
   */
  private WalletEntity walletEntity;
  /**
   * Decides both which description is shown and whether a security record is written after a
   * successful save.
   */
  private boolean isAddSm;
  private boolean isCreate;
  private String Currency;
  private int mType;
  /**
   * These keys link start to initData and use the same strings as WalletMnemonicActivity.
   */
  private static final String EXTRA_WALLET_TYPE = "wallet_type";
  private static final String EXTRA_NAME_WALLETENTITY = "wallet_info";
  private static final String EXTRA_ADD_SM = "wallet_add_sm";

  /**
   * Puts the type, wallet and add flag under the keys initData reads; with isFinish true the
   * caller is finished too, which requires context to be an Activity or the cast throws
   * ClassCastException.
   */
  public static void start(Context context, int type, WalletEntity walletEntity, boolean isAddSm, boolean isFinish) {
    Intent intent = new Intent(context, WalletPrivatekeyActivity.class);
    intent.putExtra(EXTRA_WALLET_TYPE, type);
    intent.putExtra(EXTRA_NAME_WALLETENTITY, walletEntity);
    intent.putExtra(EXTRA_ADD_SM, isAddSm);
    context.startActivity(intent);
    if (isFinish) {
      ((Activity) context).finish();
    }
  }


  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_export_privatekey;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setStatusBar(false, false);
    mTvTitle.setText(getString(R.string.Backup_private_key));
    // start always puts all three extras, which getExtras() here depends on; a missing type or
    // flag reads as 0 or false.
    mType = getIntent().getExtras().getInt(EXTRA_WALLET_TYPE);
    walletEntity = (WalletEntity) getIntent().getSerializableExtra(EXTRA_NAME_WALLETENTITY);
    isAddSm = getIntent().getExtras().getBoolean(EXTRA_ADD_SM);

    mTvPrivateKey.setText(walletEntity.getPrivatekey());
    mTvNext.setText(getString(R.string.been_backed_up));
    // Only the text form of the key is offered here: the code image is hidden and the copy button
    // made visible.
    mIvCode.setVisibility(View.GONE);
    mTvCopy.setVisibility(View.VISIBLE);
    //私钥
    if (isAddSm) {
      // With the flag set the description gets the styled, span-bearing text; otherwise it is the
      // plain private_key_information string.
      setWalletDescribe();
    } else {
      mTvDescribe.setText(getString(R.string.private_key_information));
    }

    // Worked out once from the type and reused for the saved wallet and the security record, so
    // both carry the same value.
    Currency = WalletUtil.getBlock(mType, false);

    // Saves under the login token with every key field of the passed wallet; the returned flag
    // gates the follow-up steps.
    isCreate = WalletManager.saveWallet(Preferences.getToken(),
        mType,
        1,
        Currency,
        walletEntity.getWalletname(),
        walletEntity.getWalletddress(),
        true, walletEntity.getKeystore(), walletEntity.getPrivatekey(),
        walletEntity.getPublickey(), walletEntity.getMnemonic(),
        walletEntity.getBip(), walletEntity.getPassword());
    if (isCreate) {
      // Reads back the last stored WalletEntity row, relying on the save just made being the
      // newest, and makes it the current wallet in Preferences.
      WalletEntity walletInfo = LitePal.findLast(WalletEntity.class);
      Preferences.setWalletInfo(walletInfo);

      if (isAddSm) {
        SecInfoEntityAddEntity secInfoEntityAddEntity = new SecInfoEntityAddEntity();
        secInfoEntityAddEntity.setCurrency(Currency);
        secInfoEntityAddEntity.setAddress(walletEntity.getWalletddress());
        secInfoEntityAddEntity.setKeystore(walletEntity.getKeystore());
        secInfoEntityAddEntity.setPrivatekey(walletEntity.getPrivatekey());
        secInfoEntityAddEntity.setMnemonic(walletEntity.getMnemonic());
        secInfoEntityAddEntity.setPassword(walletEntity.getPassword());
        // The secret fields are serialised to JSON and encrypted before SecInfoManager stores them
        // with the token, wallet name and current time.
        String json = PwEncryUtil.encrypt(GsonUtil.toJson(secInfoEntityAddEntity));
        SecInfoManager.saveSecInfo(Preferences.getToken(), 1, walletEntity.getWalletname(), 0, json, false, new Date());
      }
      //钱包
      WalletQuotesEvent walletQuotes = new WalletQuotesEvent();
      // Posted only after a successful save, once the stored wallet and the Preferences entry both
      // exist.
      EventBus.getDefault().post(walletQuotes);
    }
  }

  /**
   * Same layout as the mnemonic screen's description, but the second part uses the
   * private_information string; returning true consumes long presses, and the transparent
   * highlight keeps taps on the span untinted.
   */
  public void setWalletDescribe() {
    mTvDescribe.setOnLongClickListener(view -> true);
    mTvDescribe.setHighlightColor(getResources().getColor(android.R.color.transparent));
    mTvDescribe.setText(R.string.wallet_describe_01);
    mTvDescribe.append(getString(R.string.private_information));
    mTvDescribe.append(getString(R.string.wallet_describe_02));
    mTvDescribe.append(buildWalletSpannableString(getString(R.string.wallet_describe_03)));
    mTvDescribe.append(getString(R.string.wallet_describe_04));
    mTvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Wraps the whole given string in a ClickableSpan drawn in color_02 without underline; the
   * exclusive flags keep text inserted at its edges from taking the style.
   */
  private SpannableString buildWalletSpannableString(final String url) {
    SpannableString spanableInfoFlipper = new SpannableString(url);
    spanableInfoFlipper.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setColor(getResources().getColor(R.color.color_02));
        ds.setUnderlineText(false);
      }

      @Override
      public void onClick(View widget) {

      }
    }, 0, spanableInfoFlipper.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spanableInfoFlipper;
  }

  @OnClick({R.id.iv_back, R.id.tv_copy, R.id.tv_next})
  public void onclick(View view) {
    // A repeat tap on the same view that ClickUtil reports as too fast is dropped before any
    // action runs.
    if (ClickUtil.isFastClick(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_copy:
        //复制
        SystemUtil.copyText(this, mTvPrivateKey.getText().toString());
        break;
      case R.id.tv_next:
        HomeActivity.start(this, true);
        break;
      default:
        break;

    }
  }
}
