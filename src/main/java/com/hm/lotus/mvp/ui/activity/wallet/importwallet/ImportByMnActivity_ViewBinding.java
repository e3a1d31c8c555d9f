/*
 * Connects an ImportByMnActivity to the views in its layout. The constructor finds each required
 * view by id, casts it and stores it in an activity field. It also wires four clickable views to
 * the activity's onclick through debouncing listeners. Those four views are kept in this object's
 * own fields so unbind can detach their listeners later. unbind clears everything the constructor
 * set and works only once per binding; a second call throws. A required view that cannot be found
 * under source makes the constructor throw, so the activity's layout must already be set.
 */
package com.hm.lotus.mvp.ui.activity.wallet.importwallet;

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

public class ImportByMnActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks a binding that has already been
   * cleared.
   */
  private ImportByMnActivity target;

  /**
   * These are the views that received a click listener. They are kept here so unbind can remove
   * each listener after the activity's own fields are nulled.
   */
  private View importWalletClickView;
  private View generatePwClickView;
  private View addressTypeClickView;
  private View backClickView;

  public ImportByMnActivity_ViewBinding(ImportByMnActivity target) {
    // The window's decor view is the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ImportByMnActivity_ViewBinding(final ImportByMnActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtMnemonic = Utils.findRequiredViewAsType(source, R.id.et_mnemonic, "field 'mEtMnemonic'", EditText.class);
    target.mEtWalletName = Utils.findRequiredViewAsType(source, R.id.et_wallet_name, "field 'mEtWalletName'", EditText.class);
    target.mEtWalletPw = Utils.findRequiredViewAsType(source, R.id.et_wallet_password, "field 'mEtWalletPw'", EditText.class);
    target.mEtWalletCofimPw = Utils.findRequiredViewAsType(source, R.id.et_cofim_wallet_password, "field 'mEtWalletCofimPw'", EditText.class);
    target.mCharacters = Utils.findRequiredViewAsType(source, R.id.iv_characters, "field 'mCharacters'", ImageView.class);
    target.mIvUpletter = Utils.findRequiredViewAsType(source, R.id.iv_upletter, "field 'mIvUpletter'", ImageView.class);
    target.mIvLowLetter = Utils.findRequiredViewAsType(source, R.id.iv_lowletter, "field 'mIvLowLetter'", ImageView.class);
    target.mIvDigit = Utils.findRequiredViewAsType(source, R.id.iv_digit, "field 'mIvDigit'", ImageView.class);
    // This view is both stored in a field and wired for clicks. It is found once as a plain View
    // and then cast to RoundTextView; the description string names both uses for the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_import_wallet, "field 'mTvImportWallet' and method 'onclick'");
    target.mTvImportWallet = Utils.castView(view, R.id.tv_import_wallet, "field 'mTvImportWallet'", RoundTextView.class);
    importWalletClickView = view;
    // The listener ignores a repeat click that arrives before the previous one has been handled.
    // It forwards the view to onclick, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvCharacters = Utils.findRequiredViewAsType(source, R.id.tv_characters, "field 'mTvCharacters'", TextView.class);
    target.mTvupletter = Utils.findRequiredViewAsType(source, R.id.tv_upletter, "field 'mTvupletter'", TextView.class);
    target.mTvlowletter = Utils.findRequiredViewAsType(source, R.id.tv_lowletter, "field 'mTvlowletter'", TextView.class);
    target.mTvDigit = Utils.findRequiredViewAsType(source, R.id.tv_digit, "field 'mTvDigit'", TextView.class);
    target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mIvError'", ImageView.class);
    target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.ck_protocol, "field 'mCheckProtocol'", CheckBox.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_generate_pw, "field 'mIvGenerate' and method 'onclick'");
    target.mIvGenerate = Utils.castView(view, R.id.iv_generate_pw, "field 'mIvGenerate'", ImageView.class);
    generatePwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_type, "field 'mTvAddressType' and method 'onclick'");
    target.mTvAddressType = Utils.castView(view, R.id.tv_address_type, "field 'mTvAddressType'", TextView.class);
    addressTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.isAddSm = Utils.findRequiredViewAsType(source, R.id.sv_add_sm, "field 'isAddSm'", SwitchView.class);
    // The back button has no field in the activity and is only wired for clicks, so it needs no
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImportByMnActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps the views from staying reachable through the
    // activity once the layout is gone.
    target.mTvTitle = null;
    target.mEtMnemonic = null;
    target.mEtWalletName = null;
    target.mEtWalletPw = null;
    target.mEtWalletCofimPw = null;
    target.mCharacters = null;
    target.mIvUpletter = null;
    target.mIvLowLetter = null;
    target.mIvDigit = null;
    target.mTvImportWallet = null;
    target.mTvCharacters = null;
    target.mTvupletter = null;
    target.mTvlowletter = null;
    target.mTvDigit = null;
    target.mIvError = null;
    target.mCheckProtocol = null;
    target.mTvProtocol = null;
    target.mIvGenerate = null;
    target.mTvAddressType = null;
    target.isAddSm = null;

    // Each anonymous listener refers to target, so it is removed from its view before that view
    // reference is dropped.
    importWalletClickView.setOnClickListener(null);
    importWalletClickView = null;
    generatePwClickView.setOnClickListener(null);
    generatePwClickView = null;
    addressTypeClickView.setOnClickListener(null);
    addressTypeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
