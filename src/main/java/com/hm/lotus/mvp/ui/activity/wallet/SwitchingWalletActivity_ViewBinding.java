/*
 * Binds SwitchingWalletActivity's views and click handlers. The constructor looks up five required
 * views by id and assigns them to the activity's fields, then connects three clickable views to
 * onclick through debouncing listeners. unbind detaches all of it and may run only once per
 * binding.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class SwitchingWalletActivity_ViewBinding implements Unbinder {
  private SwitchingWalletActivity target;

  private View view7f0b0123;

  private View view7f0b0162;

  private View view7f0b018c;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SwitchingWalletActivity_ViewBinding(SwitchingWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchingWalletActivity_ViewBinding(SwitchingWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcyLeftCoinList = Utils.findRequiredViewAsType(source, R.id.rcy_left_coin_list, "field 'mRcyLeftCoinList'", RecyclerView.class);
    target.mRcyRightCoinList = Utils.findRequiredViewAsType(source, R.id.rcy_right_coin_list, "field 'mRcyRightCoinList'", RecyclerView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    target.mTvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'mTvCoinName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    // Each clickable view is kept in a field so unbind can remove its listener later.
    view7f0b0123 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, in addition to the
    // activity's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet_add, "method 'onclick'");
    view7f0b0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coin_more, "method 'onclick'");
    view7f0b018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchingWalletActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyLeftCoinList = null;
    target.mRcyRightCoinList = null;
    target.flState = null;
    target.mTvCoinName = null;

    // Listeners are removed so the views no longer reference the activity.
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b0162.setOnClickListener(null);
    view7f0b0162 = null;
    view7f0b018c.setOnClickListener(null);
    view7f0b018c = null;
  }
}
