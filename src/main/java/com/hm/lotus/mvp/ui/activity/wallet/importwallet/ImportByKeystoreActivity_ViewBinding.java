/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id and assigns it to the target, and unbind reverses this. The import button and
 * the back arrow each get a DebouncingOnClickListener that forwards to target.onclick, where the
 * switch on the view id picks the action. The two clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.hm.lotus.mvp.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class ImportByKeystoreActivity_ViewBinding implements Unbinder {
  private ImportByKeystoreActivity target;

  private View importWalletView;

  private View backView;

  public ImportByKeystoreActivity_ViewBinding(ImportByKeystoreActivity target) {
    // Binding against an activity searches its whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ImportByKeystoreActivity_ViewBinding(final ImportByKeystoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtKeyStore = Utils.findRequiredViewAsType(source, R.id.et_keystore, "field 'mEtKeyStore'", EditText.class);
    target.mEtKeyPw = Utils.findRequiredViewAsType(source, R.id.et_keystore_password, "field 'mEtKeyPw'", EditText.class);
    target.mEtWalletName = Utils.findRequiredViewAsType(source, R.id.et_wallet_name, "field 'mEtWalletName'", EditText.class);
    // The import button is both a bound field and a click source, so it is found once and then
    // cast to RoundTextView.
    view = Utils.findRequiredView(source, R.id.tv_import_wallet, "field 'mTvImportWallet' and method 'onclick'");
    target.mTvImportWallet = Utils.castView(view, R.id.tv_import_wallet, "field 'mTvImportWallet'", RoundTextView.class);
    importWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.ck_protocol, "field 'mCheckProtocol'", CheckBox.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.isAddSm = Utils.findRequiredViewAsType(source, R.id.sv_add_sm, "field 'isAddSm'", SwitchView.class);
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
    ImportByKeystoreActivity target = this.target;
    // A second unbind fails here, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtKeyStore = null;
    target.mEtKeyPw = null;
    target.mEtWalletName = null;
    target.mTvImportWallet = null;
    target.mCheckProtocol = null;
    target.mTvProtocol = null;
    target.mTvBar = null;
    target.isAddSm = null;

    importWalletView.setOnClickListener(null);
    importWalletView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
