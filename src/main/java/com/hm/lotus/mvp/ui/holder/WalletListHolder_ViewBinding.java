/*
 * Binds the five views of a wallet list row into a WalletListHolder by resource id, and clears
 * them again on unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class WalletListHolder_ViewBinding implements Unbinder {
  private WalletListHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type; the quoted
   * string names the field in that error.
   */
  public WalletListHolder_ViewBinding(WalletListHolder target, View source) {
    this.target = target;

    target.mTvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'mTvWalletName'", TextView.class);
    target.mTvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'mTvWalletAddress'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvWalletMore = Utils.findRequiredViewAsType(source, R.id.iv_wallet_more, "field 'mIvWalletMore'", ImageView.class);
    target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletListHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so that any later unbind hits the guard above.
    this.target = null;

    target.mTvWalletName = null;
    target.mTvWalletAddress = null;
    target.mViewLine = null;
    target.mIvWalletMore = null;
    target.mTvSelected = null;
  }
}
