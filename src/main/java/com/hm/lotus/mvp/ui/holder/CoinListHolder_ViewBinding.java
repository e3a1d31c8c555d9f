/*
 * Links all nine of CoinListHolder's bound fields to the row's views by resource id in the
 * constructor, and sets every one of them back to null in unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class CoinListHolder_ViewBinding implements Unbinder {
  private CoinListHolder target;

  public CoinListHolder_ViewBinding(CoinListHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call casts to the field's type and throws if the id is missing;
    // the string names the field in that error.
    target.mLlcontent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlcontent'", LinearLayout.class);
    target.mIvCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'mIvCoin'", ImageView.class);
    target.mTvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'mTvCoinName'", TextView.class);
    target.mIvAmplitude = Utils.findRequiredViewAsType(source, R.id.iv_amplitude, "field 'mIvAmplitude'", ImageView.class);
    target.mTvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    target.mTvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTvUnitPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // view_line is only needed as a View, so it is looked up without a cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    CoinListHolder target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw rather
    // than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlcontent = null;
    target.mIvCoin = null;
    target.mTvCoinName = null;
    target.mIvAmplitude = null;
    target.mTvPercentage = null;
    target.mTvUnitPrice = null;
    target.mTvNum = null;
    target.mTvTotalPrice = null;
    target.mViewLine = null;
  }
}
