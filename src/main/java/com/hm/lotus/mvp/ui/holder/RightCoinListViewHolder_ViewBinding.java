/*
 * Binds seven views of a wallet row to RightCoinListViewHolder fields by id, and nulls all seven
 * on unbind. The constructor keeps the holder so unbind can reach it. unbind clears that reference
 * before the fields, so a second call hits the null check and throws IllegalStateException.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundRelativeLayout;

public class RightCoinListViewHolder_ViewBinding implements Unbinder {
  private RightCoinListViewHolder target;

  public RightCoinListViewHolder_ViewBinding(RightCoinListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the given class, so the layout and the holder's field types must change
    // together.
    target.mTvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'mTvWalletName'", TextView.class);
    target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'mTvOnline'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'mTvWalletAddress'", TextView.class);
    target.mIvCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RoundRelativeLayout.class);
  }

  @Override
  public void unbind() {
    RightCoinListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding no longer holds the holder, even if the caller
    // keeps the Unbinder.
    this.target = null;

    target.mTvWalletName = null;
    target.mTvOnline = null;
    target.mIvMore = null;
    target.mTvWalletAddress = null;
    target.mIvCopy = null;
    target.mRlAddress = null;
    target.mRlBack = null;
  }
}
