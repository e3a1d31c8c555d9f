/*
 * Connects a TwoStepVerificationHolder to its row layout. The constructor finds the click row,
 * ring progress bar, blue icon, code and user texts, more icon and selection checkbox by id and
 * assigns them to the holder's fields. unbind nulls them again.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.RingProgressBar;

public class TwoStepVerificationHolder_ViewBinding implements Unbinder {
  private TwoStepVerificationHolder target;

  public TwoStepVerificationHolder_ViewBinding(TwoStepVerificationHolder target, View source) {
    this.target = target;

    target.mLlclick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'mLlclick'", LinearLayout.class);
    // The countdown ring is looked up as RingProgressBar, so the layout must use that type at this
    // id.
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", RingProgressBar.class);
    target.mIvBlue = Utils.findRequiredViewAsType(source, R.id.iv_blue, "field 'mIvBlue'", ImageView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.user, "field 'mUser'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'more'", ImageView.class);
    target.ivSellect = Utils.findRequiredViewAsType(source, R.id.iv_sellect, "field 'ivSellect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TwoStepVerificationHolder target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlclick = null;
    target.countdown = null;
    target.mIvBlue = null;
    target.mCode = null;
    target.mUser = null;
    target.more = null;
    target.ivSellect = null;
  }
}
