/*
 * ButterKnife binding for WalletListFragment: the constructor looks up the wallet list and the
 * state container by id and assigns them to the fragment's fields, throwing if either is missing
 * or has the wrong type.
 */
package com.hm.lotus.mvp.ui.fragment.wallet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class WalletListFragment_ViewBinding implements Unbinder {
  private WalletListFragment target;

  public WalletListFragment_ViewBinding(WalletListFragment target, View source) {
    this.target = target;

    target.mRcyWallet = Utils.findRequiredViewAsType(source, R.id.rcy_wallet, "field 'mRcyWallet'", RecyclerView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WalletListFragment target = this.target;
    // Clearing works once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyWallet = null;
    target.flState = null;
  }
}
