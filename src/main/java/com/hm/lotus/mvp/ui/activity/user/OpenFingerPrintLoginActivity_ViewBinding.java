/*
 * ButterKnife binding for OpenFingerPrintLoginActivity. It looks up the status-bar text, the
 * bottom layout and the unlock text in the root. It routes clicks on tv_unlock1 and tv_bindnow to
 * onViewClicked through debouncing listeners. unbind clears the fields and detaches the listeners.
 * All four ids are required, and a missing one fails when binding.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class OpenFingerPrintLoginActivity_ViewBinding implements Unbinder {
  private OpenFingerPrintLoginActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View view8ad;

  private View view13b3;

  public OpenFingerPrintLoginActivity_ViewBinding(OpenFingerPrintLoginActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OpenFingerPrintLoginActivity_ViewBinding(final OpenFingerPrintLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // tv_unlock1 is both a field and a click target, so it is found once as a View and then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_unlock1, "field 'mTvUnlock1' and method 'onViewClicked'");
    target.mTvUnlock1 = Utils.castView(view, R.id.tv_unlock1, "field 'mTvUnlock1'", TextView.class);
    view8ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bindnow, "method 'onViewClicked'");
    view13b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenFingerPrintLoginActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBar = null;
    target.mLlBottom = null;
    target.mTvUnlock1 = null;

    view8ad.setOnClickListener(null);
    view8ad = null;
    view13b3.setOnClickListener(null);
    view13b3 = null;
  }
}
