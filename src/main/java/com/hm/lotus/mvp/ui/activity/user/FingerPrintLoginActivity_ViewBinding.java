/*
 * Connects FingerPrintLoginActivity to its layout. The constructor looks up five views into the
 * activity's fields. One of those views, the unlock link, also routes its clicks to onViewClicked
 * through a debouncing listener. unbind nulls all the fields and detaches the listener, and a
 * second call throws.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class FingerPrintLoginActivity_ViewBinding implements Unbinder {
  private FingerPrintLoginActivity target;

  private View unlockView;

  @UiThread
  public FingerPrintLoginActivity_ViewBinding(FingerPrintLoginActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerPrintLoginActivity_ViewBinding(final FingerPrintLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mphone'", TextView.class);
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'mCurrent'", TextView.class);
    target.mIvFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'mIvFinger'", ImageView.class);
    // A single lookup serves both the field and the click handler; the cast afterwards checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_unlock1, "field 'mTvUnlock1' and method 'onViewClicked'");
    target.mTvUnlock1 = Utils.castView(view, R.id.tv_unlock1, "field 'mTvUnlock1'", TextView.class);
    unlockView = view;
    // The debouncing listener filters rapid repeated clicks; onViewClicked adds ClickUtil's check
    // as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerPrintLoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mphone = null;
    target.mTvBar = null;
    target.mCurrent = null;
    target.mIvFinger = null;
    target.mTvUnlock1 = null;

    unlockView.setOnClickListener(null);
    unlockView = null;
  }
}
