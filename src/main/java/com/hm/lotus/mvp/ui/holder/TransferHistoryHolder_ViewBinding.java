/*
 * Connects a TransferHistoryHolder to its row layout. The constructor looks up the seven views by
 * id and assigns them to the holder's fields, and unbind sets them back to null so the holder no
 * longer references the layout.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class TransferHistoryHolder_ViewBinding implements Unbinder {
  private TransferHistoryHolder target;

  public TransferHistoryHolder_ViewBinding(TransferHistoryHolder target, View source) {
    this.target = target;

    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_transfer_status, "field 'mIvStatus'", ImageView.class);
    target.mTvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'mTvWalletAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvTradStatus = Utils.findRequiredViewAsType(source, R.id.tv_trad_status, "field 'mTvTradStatus'", TextView.class);
    // The divider is stored as a plain View, so it is looked up without a type check.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    TransferHistoryHolder target = this.target;
    // Unbinding clears target first, so any later call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mIvStatus = null;
    target.mTvWalletAddress = null;
    target.mTvTime = null;
    target.mTvBalance = null;
    target.mTvTradStatus = null;
    target.mViewLine = null;
  }
}
