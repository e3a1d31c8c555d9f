/*
 * Binds ExportPrivateKeyActivity's views with Butter Knife. The title, description and key text
 * views are looked up by id and assigned. tv_next is assigned to mTvNext as a RoundTextView and
 * also wired to onclick, while the back and QR views are wired to onclick only. unbind clears the
 * activity's fields and the three listeners, and throws if called twice.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class ExportPrivateKeyActivity_ViewBinding implements Unbinder {
  private ExportPrivateKeyActivity target;

  private View tvNextView;

  private View ivBackView;

  private View ivCodeView;

  @UiThread
  public ExportPrivateKeyActivity_ViewBinding(ExportPrivateKeyActivity target) {
    // The window decor view holds these ids only once the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportPrivateKeyActivity_ViewBinding(final ExportPrivateKeyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvPrivateKey = Utils.findRequiredViewAsType(source, R.id.tv_privatekey, "field 'mTvPrivateKey'", TextView.class);
    // A single lookup serves both the field and the listener; castView fails if tv_next is not a
    // RoundTextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onclick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", RoundTextView.class);
    tvNextView = view;
    // Butter Knife's debouncing listener drops rapid repeats before they reach onclick, which adds
    // its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'onclick'");
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportPrivateKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mTvPrivateKey = null;
    target.mTvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
  }
}
