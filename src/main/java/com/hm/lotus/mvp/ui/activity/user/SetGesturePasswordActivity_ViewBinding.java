/*
 * Connects a SetGesturePasswordActivity to its layout. Seven required views are found by id and
 * stored in the activity's fields. The unlock and reset views also get click listeners that
 * forward to the activity's onClick. Those two views are held here so unbind can detach their
 * listeners before it clears all the references.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.wangnan.library.GestureLockView;

public class SetGesturePasswordActivity_ViewBinding implements Unbinder {
  private SetGesturePasswordActivity target;

  private View tvUnlock1View;

  private View tvResetView;

  @UiThread
  public SetGesturePasswordActivity_ViewBinding(SetGesturePasswordActivity target) {
    // The search starts at the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGesturePasswordActivity_ViewBinding(final SetGesturePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.mTvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'mTvWrite'", TextView.class);
    target.mGestureLockView = Utils.findRequiredViewAsType(source, R.id.view_gesture, "field 'mGestureLockView'", GestureLockView.class);
    target.mTvWriteError = Utils.findRequiredViewAsType(source, R.id.tv_write_error, "field 'mTvWriteError'", TextView.class);
    // This view is both a field and a click target. It is found once, then cast to TextView, and a
    // wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_unlock1, "field 'mTvUnlock1' and method 'onClick'");
    target.mTvUnlock1 = Utils.castView(view, R.id.tv_unlock1, "field 'mTvUnlock1'", TextView.class);
    tvUnlock1View = view;
    // The debounced listener drops quick repeat clicks. The activity's own ClickUtil check then
    // filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetGesturePasswordActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBar = null;
    target.mTvWrite = null;
    target.mGestureLockView = null;
    target.mTvWriteError = null;
    target.mTvUnlock1 = null;
    target.mRlBottom = null;
    target.mTvReset = null;

    // Detaching the listeners drops the closures that capture the activity, so these views no
    // longer keep it alive.
    tvUnlock1View.setOnClickListener(null);
    tvUnlock1View = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
