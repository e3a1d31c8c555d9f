/*
 * Finds the logo and name views of a hot-list row by id, casts them to ImageView and TextView and
 * assigns them to MarketHotViewHolder; unbind() clears both references and throws if the binding
 * was already released.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class MarketHotViewHolder_ViewBinding implements Unbinder {
  private MarketHotViewHolder target;

  public MarketHotViewHolder_ViewBinding(MarketHotViewHolder target, View source) {
    this.target = target;

    target.mIvDappIcon = Utils.findRequiredViewAsType(source, R.id.iv_dappicon, "field 'mIvDappIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable while its fields are cleared.
    MarketHotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDappIcon = null;
    target.mTvName = null;
  }
}
