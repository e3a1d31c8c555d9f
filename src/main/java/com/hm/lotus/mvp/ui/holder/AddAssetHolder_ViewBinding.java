/*
 * Wires the six @BindView fields of AddAssetHolder to views found by id in the row view, and
 * clears them again in unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class AddAssetHolder_ViewBinding implements Unbinder {
  private AddAssetHolder target;

  public AddAssetHolder_ViewBinding(AddAssetHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has the wrong type.
    target.mIvAssetSelected = Utils.findRequiredViewAsType(source, R.id.iv_asset_selected, "field 'mIvAssetSelected'", ImageView.class);
    target.mIvCoinLogo = Utils.findRequiredViewAsType(source, R.id.iv_coin_logo, "field 'mIvCoinLogo'", ImageView.class);
    target.mTvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'mTvCoinName'", TextView.class);
    target.mTvCoinAddress = Utils.findRequiredViewAsType(source, R.id.tv_coin_address, "field 'mTvCoinAddress'", TextView.class);
    target.mIvCoinMore = Utils.findRequiredViewAsType(source, R.id.iv_coin_more, "field 'mIvCoinMore'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    AddAssetHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAssetSelected = null;
    target.mIvCoinLogo = null;
    target.mTvCoinName = null;
    target.mTvCoinAddress = null;
    target.mIvCoinMore = null;
    target.mViewLine = null;
  }
}
