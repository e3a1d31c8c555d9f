/*
 * Wires the two buttons of CustomErrorActivity to its onclick method and undoes that on unbind.
 * The one-argument constructor searches the activity's decor view. Each click passes through a
 * debouncing listener, and unbind removes both listeners and drops every reference.
 */
package com.hm.lotus.mvp.ui.activity.error;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

/**
 * Sends clicks on the restart and close buttons of CustomErrorActivity to onclick.
 */
public class CustomErrorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private CustomErrorActivity target;

  private View viewTvRestart;
  private View viewTvClose;

  public CustomErrorActivity_ViewBinding(CustomErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomErrorActivity_ViewBinding(final CustomErrorActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming "method 'onclick'", when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onclick'");
    viewTvRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onclick'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomErrorActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewTvRestart.setOnClickListener(null);
    viewTvRestart = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
