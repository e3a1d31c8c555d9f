/*
 * Connects CreateWalletActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and gives the five clickable views a
 * DebouncingOnClickListener that forwards to onclick. References to those clickable views are kept
 * so unbind can remove their listeners, and unbind also clears every bound field so the activity
 * holds no view references afterwards.
 */
package com.hm.lotus.mvp.ui.activity.wallet.createwallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class CreateWalletActivity_ViewBinding implements Unbinder {
  private CreateWalletActivity target;

  /**
   * The five clickable views are held only so unbind can detach their listeners.
   */
  private View createWalletView;

  private View errorView;

  private View generatePwView;

  private View addressTypeView;

  private View backView;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  public CreateWalletActivity_ViewBinding(CreateWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateWalletActivity_ViewBinding(CreateWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtWalletName = Utils.findRequiredViewAsType(source, R.id.et_wallet_name, "field 'mEtWalletName'", EditText.class);
    target.mEtWalletPw = Utils.findRequiredViewAsType(source, R.id.et_wallet_password, "field 'mEtWalletPw'", EditText.class);
    target.mEtWalletCofimPw = Utils.findRequiredViewAsType(source, R.id.et_cofim_wallet_password, "field 'mEtWalletCofimPw'", EditText.class);
    target.mCharacters = Utils.findRequiredViewAsType(source, R.id.iv_characters, "field 'mCharacters'", ImageView.class);
    target.mIvUpletter = Utils.findRequiredViewAsType(source, R.id.iv_upletter, "field 'mIvUpletter'", ImageView.class);
    target.mIvLowLetter = Utils.findRequiredViewAsType(source, R.id.iv_lowletter, "field 'mIvLowLetter'", ImageView.class);
    target.mIvDigit = Utils.findRequiredViewAsType(source, R.id.iv_digit, "field 'mIvDigit'", ImageView.class);
    target.mTvCharacters = Utils.findRequiredViewAsType(source, R.id.tv_characters, "field 'mTvCharacters'", TextView.class);
    target.mTvupletter = Utils.findRequiredViewAsType(source, R.id.tv_upletter, "field 'mTvupletter'", TextView.class);
    target.mTvlowletter = Utils.findRequiredViewAsType(source, R.id.tv_lowletter, "field 'mTvlowletter'", TextView.class);
    target.mTvDigit = Utils.findRequiredViewAsType(source, R.id.tv_digit, "field 'mTvDigit'", TextView.class);
    // Views that are both fields and click targets are found once, cast, stored, and given a
    // listener that passes the clicked view to onclick so its switch can branch on the id.
    view = Utils.findRequiredView(source, R.id.tv_create_wallet, "field 'mTvCreateWallet' and method 'onclick'");
    target.mTvCreateWallet = Utils.castView(view, R.id.tv_create_wallet, "field 'mTvCreateWallet'", RoundTextView.class);
    createWalletView = view;
    // DebouncingOnClickListener drops a click that follows right after another, before onclick
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_error, "field 'mIvError' and method 'onclick'");
    target.mIvError = Utils.castView(view, R.id.iv_error, "field 'mIvError'", ImageView.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.ck_protocol, "field 'mCheckProtocol'", CheckBox.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_generate_pw, "field 'mIvGenerate' and method 'onclick'");
    target.mIvGenerate = Utils.castView(view, R.id.iv_generate_pw, "field 'mIvGenerate'", ImageView.class);
    generatePwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_type, "field 'mTvAddressType' and method 'onclick'");
    target.mTvAddressType = Utils.castView(view, R.id.tv_address_type, "field 'mTvAddressType'", TextView.class);
    addressTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mSvAddSm = Utils.findRequiredViewAsType(source, R.id.sv_add_sm, "field 'mSvAddSm'", SwitchView.class);
    // The back view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateWalletActivity target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.mTvTitle = null;
    target.mEtWalletName = null;
    target.mEtWalletPw = null;
    target.mEtWalletCofimPw = null;
    target.mCharacters = null;
    target.mIvUpletter = null;
    target.mIvLowLetter = null;
    target.mIvDigit = null;
    target.mTvCharacters = null;
    target.mTvupletter = null;
    target.mTvlowletter = null;
    target.mTvDigit = null;
    target.mTvCreateWallet = null;
    target.mIvError = null;
    target.mCheckProtocol = null;
    target.mTvProtocol = null;
    target.mTvBar = null;
    target.mIvGenerate = null;
    target.mTvAddressType = null;
    target.mSvAddSm = null;

    // Listeners are removed through the stored views, because the matching activity fields are
    // already null at this point.
    createWalletView.setOnClickListener(null);
    createWalletView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    generatePwView.setOnClickListener(null);
    generatePwView = null;
    addressTypeView.setOnClickListener(null);
    addressTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
