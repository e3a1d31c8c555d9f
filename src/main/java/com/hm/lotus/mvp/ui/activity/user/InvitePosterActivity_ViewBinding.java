/*
 * Binds InvitePosterActivity's three view fields by id under a root view and clears them again in
 * unbind; no click listeners are attached here. The single-argument constructor searches the
 * activity's decor view.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class InvitePosterActivity_ViewBinding implements Unbinder {
  private InvitePosterActivity target;

  @UiThread
  public InvitePosterActivity_ViewBinding(InvitePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePosterActivity_ViewBinding(InvitePosterActivity target, View source) {
    this.target = target;

    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mRlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePosterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCode = null;
    target.mRlShare = null;
    target.mTvInvite = null;
  }
}
