/*
 * Binds a HelpCenterActivity to its layout: the constructor finds the title, list and container
 * views under a root, stores them in the activity, and sends clicks on the container and the back
 * button to onclick. unbind clears those fields and listeners, and throws if called a second time.
 */
package com.hm.lotus.mvp.ui.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View view7f0b00e8;
  private View view7f0b0123;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // The decor view is the lookup root, so the content view must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcyHelp = Utils.findRequiredViewAsType(source, R.id.rcyhelp, "field 'mRcyHelp'", RecyclerView.class);
    // The container is both a field and a click source, so it is fetched once and cast, letting a
    // retry tap reach onclick with that same view.
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'flState' and method 'onclick'");
    target.flState = Utils.castView(view, R.id.fl_container, "field 'flState'", FrameLayout.class);
    view7f0b00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyHelp = null;
    target.flState = null;

    view7f0b00e8.setOnClickListener(null);
    view7f0b00e8 = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
  }
}
