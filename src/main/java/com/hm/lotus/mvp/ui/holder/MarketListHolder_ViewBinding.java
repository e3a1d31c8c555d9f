/*
 * Wires three views from a market row layout into MarketListHolder's fields by resource id, and
 * clears them again in unbind. The constructor must run before the holder reads those fields.
 * unbind may be called only once per binding.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.RatioImageView;

public class MarketListHolder_ViewBinding implements Unbinder {
  private MarketListHolder target;

  public MarketListHolder_ViewBinding(MarketListHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not the
    // given class.
    target.mIvDappIcon = Utils.findRequiredViewAsType(source, R.id.iv_dappicon, "field 'mIvDappIcon'", RatioImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketListHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDappIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
