/*
 * Connects the activity's view fields and back-button click to its layout. The constructor finds
 * each id under a source view, assigns the typed field and attaches a debouncing listener to the
 * back button that forwards to `onclick`. `unbind` reverses all of this, and it can succeed only
 * once per binding.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  private TransactionDetailsActivity target;

  /**
   * Kept so that `unbind` can remove the click listener it installed.
   */
  private View view7f0b0123;

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // Searches the whole window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTransferStatus = Utils.findRequiredViewAsType(source, R.id.tv_transfer_status, "field 'mTvTransferStatus'", TextView.class);
    target.mTvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'mTvFromAddress'", TextView.class);
    target.mTvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'mTvToAddress'", TextView.class);
    target.mTvGasPrice = Utils.findRequiredViewAsType(source, R.id.tv_gas_price, "field 'mTvGasPrice'", TextView.class);
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    target.mTvTransferNumber = Utils.findRequiredViewAsType(source, R.id.tv_transfer_number, "field 'mTvTransferNumber'", TextView.class);
    target.mTvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'mTvBlock'", TextView.class);
    target.mIvTransferStatus = Utils.findRequiredViewAsType(source, R.id.iv_transfer_status, "field 'mIvTransferStatus'", ImageView.class);
    target.mTvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_number, "field 'mTvCoinNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The divider lines are plain Views, so no type check is applied to them.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    target.mLlpay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlpay'", LinearLayout.class);
    target.mLlto = Utils.findRequiredViewAsType(source, R.id.ll_to, "field 'mLlto'", LinearLayout.class);
    target.mLlblock = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'mLlblock'", LinearLayout.class);
    target.mLlGas = Utils.findRequiredViewAsType(source, R.id.ll_gas, "field 'mLlGas'", LinearLayout.class);
    target.mLltransferNumber = Utils.findRequiredViewAsType(source, R.id.ll_transfer_number, "field 'mLltransferNumber'", LinearLayout.class);
    target.mRcyBlock = Utils.findRequiredViewAsType(source, R.id.rcy_blockchaint, "field 'mRcyBlock'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    // The debouncing listener ignores a click that follows another too quickly; the activity's
    // `onclick` also applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // Clearing `target` first makes a second `unbind` fail here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding; callbacks
    // that run later must check for null.
    target.mTvTitle = null;
    target.mTvTransferStatus = null;
    target.mTvFromAddress = null;
    target.mTvToAddress = null;
    target.mTvGasPrice = null;
    target.mTvTransferTime = null;
    target.mTvTransferNumber = null;
    target.mTvBlock = null;
    target.mIvTransferStatus = null;
    target.mTvCoinNumber = null;
    target.mTvPrice = null;
    target.mViewLine = null;
    target.mViewLine2 = null;
    target.mLlpay = null;
    target.mLlto = null;
    target.mLlblock = null;
    target.mLlGas = null;
    target.mLltransferNumber = null;
    target.mRcyBlock = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
  }
}
