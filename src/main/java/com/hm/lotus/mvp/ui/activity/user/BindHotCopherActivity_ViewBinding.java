/*
 * Connects BindHotCopherActivity's annotated fields and click handler to views. The one-argument
 * constructor searches the window's decor view, while the other searches source; both assign
 * mTvTitle, mTvEnterApp and mRlTimeLine and route taps on tv_enter_app and iv_back to
 * onViewClicked through debouncing listeners. A missing required id makes the lookup fail.
 * unbind() clears every field and listener, and calling it again throws IllegalStateException.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class BindHotCopherActivity_ViewBinding implements Unbinder {
  private BindHotCopherActivity target;

  private View view7f0b0352;

  private View view7f0b0123;

  public BindHotCopherActivity_ViewBinding(BindHotCopherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindHotCopherActivity_ViewBinding(BindHotCopherActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_enter_app is looked up once and serves both as the mTvEnterApp field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_enter_app, "field 'mTvEnterApp' and method 'onViewClicked'");
    target.mTvEnterApp = Utils.castView(view, R.id.tv_enter_app, "field 'mTvEnterApp'", TextView.class);
    view7f0b0352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTimeLine = Utils.findRequiredViewAsType(source, R.id.rcy_timeline, "field 'mRlTimeLine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindHotCopherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a second unbind() hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvEnterApp = null;
    target.mRlTimeLine = null;

    // Listeners are detached from the stored views so they no longer call into the released
    // activity.
    view7f0b0352.setOnClickListener(null);
    view7f0b0352 = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
  }
}
