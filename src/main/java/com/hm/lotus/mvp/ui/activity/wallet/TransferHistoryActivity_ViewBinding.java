/*
 * Binds TransferHistoryActivity's view fields and click handlers to views found under a root view,
 * and undoes that binding in unbind. The constructor looks up each required view by id, casts it
 * into the activity's fields, and wires five clickable views so that taps reach the activity's
 * single onclick method through a debouncing listener. The clickable views are also kept in this
 * object's own fields, because three of them have no matching activity field and unbind still
 * needs them to detach the listeners.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;

public class TransferHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private TransferHistoryActivity target;

  private View flContainerView;

  private View tvMoreTransferView;

  private View ivBackView;

  private View llReceivePaymentView;

  private View llTransferView;

  public TransferHistoryActivity_ViewBinding(TransferHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TransferHistoryActivity_ViewBinding(final TransferHistoryActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and listener setup.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvlogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvlogo'", ImageView.class);
    target.mTvIconName = Utils.findRequiredViewAsType(source, R.id.tv_icon_name, "field 'mTvIconName'", TextView.class);
    target.mTvCoinBalance = Utils.findRequiredViewAsType(source, R.id.tv_coin_balance, "field 'mTvCoinBalance'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // The description string is only used in the error thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'mFlState' and method 'onclick'");
    target.mFlState = Utils.castView(view, R.id.fl_container, "field 'mFlState'", FrameLayout.class);
    flContainerView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // moved past the current click, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_coin_record_list, "field 'mRcyRecord'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_transfer, "field 'mTvMoreTransfer' and method 'onclick'");
    target.mTvMoreTransfer = Utils.castView(view, R.id.tv_more_transfer, "field 'mTvMoreTransfer'", TextView.class);
    tvMoreTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back, receive-payment and transfer views have no activity field. Only their listener is
    // bound, and the view is kept here solely so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_payment, "method 'onclick'");
    llReceivePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer, "method 'onclick'");
    llTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferHistoryActivity target = this.target;
    // A second call to unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mIvlogo = null;
    target.mTvIconName = null;
    target.mTvCoinBalance = null;
    target.mTvTotalPrice = null;
    target.mFlState = null;
    target.mRcyRecord = null;
    target.mTvMoreTransfer = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    flContainerView.setOnClickListener(null);
    flContainerView = null;
    tvMoreTransferView.setOnClickListener(null);
    tvMoreTransferView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llReceivePaymentView.setOnClickListener(null);
    llReceivePaymentView = null;
    llTransferView.setOnClickListener(null);
    llTransferView = null;
  }
}
