/*
 * Binds HardwareLoginActivity's phone, bar, unlock link and divider views from a source view and
 * routes tv_unlock1 clicks to onViewClicked. unbind undoes this and throws if called a second
 * time.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class HardwareLoginActivity_ViewBinding implements Unbinder {
  private HardwareLoginActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been nulled.
   */
  private View mTvUnlock1View;

  public HardwareLoginActivity_ViewBinding(HardwareLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HardwareLoginActivity_ViewBinding(final HardwareLoginActivity target, View source) {
    this.target = target;

    target.mphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mphone'", TextView.class);
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_unlock1, "field 'mTvUnlock1' and method 'onViewClicked'");
    target.mTvUnlock1 = Utils.castView(view, R.id.tv_unlock1, "field 'mTvUnlock1'", TextView.class);
    mTvUnlock1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_line is stored as a plain View, so no type cast is checked for it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    HardwareLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mphone = null;
    target.mTvBar = null;
    target.mTvUnlock1 = null;
    target.mViewLine = null;

    // Detaching the listener releases the anonymous class and its captured reference to the
    // activity.
    mTvUnlock1View.setOnClickListener(null);
    mTvUnlock1View = null;
  }
}
