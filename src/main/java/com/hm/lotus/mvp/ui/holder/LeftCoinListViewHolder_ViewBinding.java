/*
 * Finds the background layout, icon and coin name views of a coin-list row by id, casts them and
 * stores them on LeftCoinListViewHolder; unbind() nulls the three fields and throws on a second
 * call.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class LeftCoinListViewHolder_ViewBinding implements Unbinder {
  private LeftCoinListViewHolder target;

  public LeftCoinListViewHolder_ViewBinding(LeftCoinListViewHolder target, View source) {
    this.target = target;

    // These ids are the same ones MainChainHolder_ViewBinding looks up, so both holders can bind
    // rows that use the same view ids.
    target.mLlTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'mLlTopBack'", LinearLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'mTvCoinName'", TextView.class);
  }

  @Override
  public void unbind() {
    LeftCoinListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTopBack = null;
    target.mIvIcon = null;
    target.mTvCoinName = null;
  }
}
