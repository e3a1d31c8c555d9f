/*
 * Binds six views of a sign-in day cell into SignInRulesHolder by resource id, and clears all six
 * on unbind. unbind copies the stored target, nulls it, then nulls the fields, so a second call
 * throws IllegalStateException.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundRelativeLayout;

public class SignInRulesHolder_ViewBinding implements Unbinder {
  private SignInRulesHolder target;

  public SignInRulesHolder_ViewBinding(SignInRulesHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name in its
    // message. Layout ids and field types must therefore stay in step.
    target.mRlbg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlbg'", RoundRelativeLayout.class);
    target.mSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mSignIn'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mIvCheckIn = Utils.findRequiredViewAsType(source, R.id.iv_check_in, "field 'mIvCheckIn'", ImageView.class);
    target.mTvNs = Utils.findRequiredViewAsType(source, R.id.tv_ns, "field 'mTvNs'", TextView.class);
    target.mTvSky = Utils.findRequiredViewAsType(source, R.id.tv_sky, "field 'mTvSky'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInRulesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlbg = null;
    target.mSignIn = null;
    target.mTvDays = null;
    target.mIvCheckIn = null;
    target.mTvNs = null;
    target.mTvSky = null;
  }
}
