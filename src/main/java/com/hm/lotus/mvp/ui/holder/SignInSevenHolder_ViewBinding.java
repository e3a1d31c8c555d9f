/*
 * Binds six views of a sign-in cell into SignInSevenHolder by id and nulls them on unbind. The
 * lookup order differs from the field order, which has no effect because each lookup is
 * independent. unbind may run once; a second call finds the stored target null and throws
 * IllegalStateException.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundRelativeLayout;

public class SignInSevenHolder_ViewBinding implements Unbinder {
  private SignInSevenHolder target;

  public SignInSevenHolder_ViewBinding(SignInSevenHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing from the layout or the view is
    // not of the stated class.
    target.mRlbg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlbg'", RoundRelativeLayout.class);
    target.mSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mSignIn'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvNs = Utils.findRequiredViewAsType(source, R.id.tv_ns, "field 'mTvNs'", TextView.class);
    target.mTvSky = Utils.findRequiredViewAsType(source, R.id.tv_sky, "field 'mTvSky'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInSevenHolder target = this.target;
    // target is cleared before the fields, so the binding drops the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlbg = null;
    target.mSignIn = null;
    target.mIvBg = null;
    target.mTvNs = null;
    target.mTvSky = null;
    target.mTvDays = null;
  }
}
