/*
 * Connects MarketTabFragment's list and state-container fields to views in its inflated layout,
 * and clears them again on unbind.
 */
package com.hm.lotus.mvp.ui.fragment.market;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;

public class MarketTabFragment_ViewBinding implements Unbinder {
  private MarketTabFragment target;

  public MarketTabFragment_ViewBinding(MarketTabFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that message.
    target.mRcyMarketList = Utils.findRequiredViewAsType(source, R.id.rcy_market_list, "field 'mRcyMarketList'", XRecyclerView.class);
    target.mFlState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlState'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MarketTabFragment target = this.target;
    // A second unbind throws. After this call, both view fields of the fragment are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyMarketList = null;
    target.mFlState = null;
  }
}
