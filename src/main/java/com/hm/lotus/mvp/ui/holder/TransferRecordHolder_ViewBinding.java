/*
 * Connects a TransferRecordHolder to its row layout. The constructor finds the seven views by id
 * and fills the holder's matching fields, and unbind drops them all.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class TransferRecordHolder_ViewBinding implements Unbinder {
  private TransferRecordHolder target;

  public TransferRecordHolder_ViewBinding(TransferRecordHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_transfer_status, "field 'mIvStatus'", ImageView.class);
    target.mTvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'mTvWalletAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvTradStatus = Utils.findRequiredViewAsType(source, R.id.tv_trad_status, "field 'mTvTradStatus'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    TransferRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws.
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
