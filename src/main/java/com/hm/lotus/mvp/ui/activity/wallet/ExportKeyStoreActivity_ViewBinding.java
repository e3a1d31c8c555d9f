/*
 * Binds ExportKeyStoreActivity's title, description, keystore and copy views from a root view.
 * Clicks on the copy button and the back icon go to onclick. The one-argument constructor takes
 * the window's decor view as the root. unbind nulls those four fields, removes both listeners, and
 * throws if called twice.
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

public class ExportKeyStoreActivity_ViewBinding implements Unbinder {
  private ExportKeyStoreActivity target;

  private View mTvCopyView;

  private View mBackView;

  @UiThread
  public ExportKeyStoreActivity_ViewBinding(ExportKeyStoreActivity target) {
    // The activity's content view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportKeyStoreActivity_ViewBinding(final ExportKeyStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvKeyStore = Utils.findRequiredViewAsType(source, R.id.tv_keystore, "field 'mTvKeyStore'", TextView.class);
    // tv_copy is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onclick'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", RoundTextView.class);
    mTvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // iv_back has no field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ExportKeyStoreActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mTvKeyStore = null;
    target.mTvCopy = null;

    mTvCopyView.setOnClickListener(null);
    mTvCopyView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
