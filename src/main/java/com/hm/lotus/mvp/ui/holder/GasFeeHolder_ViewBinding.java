/*
 * Looks up the four views of a gas-fee row by id in the row's view, casts each to its widget type
 * and stores it on the GasFeeHolder so the holder can use them after construction; unbind() drops
 * those references again and may run only once.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class GasFeeHolder_ViewBinding implements Unbinder {
  private GasFeeHolder target;

  public GasFeeHolder_ViewBinding(GasFeeHolder target, View source) {
    this.target = target;

    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvGwei = Utils.findRequiredViewAsType(source, R.id.tv_gwei, "field 'mTvGwei'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GasFeeHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mTvStatus = null;
    target.mTvGwei = null;
    target.mTvTime = null;
  }
}
