/*
 * Fills TwoStepVerificationActivity's title, list and state container fields from its layout, and
 * routes three buttons to onclick; unbind reverses both. BaseManagerActivity makes this binding
 * through ButterKnife.bind in onCreate, once the layout is set, and unbinds it in onDestroy.
 */
package com.hm.lotus.mvp.ui.activity.verify;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

/**
 * Binds TwoStepVerificationActivity's views; clicks on iv_back, tv_add_manully and tv_scan go to
 * onclick.
 */
public class TwoStepVerificationActivity_ViewBinding implements Unbinder {
  private TwoStepVerificationActivity target;

  private View viewIvBack;
  private View viewTvAddManully;
  private View viewTvScan;

  public TwoStepVerificationActivity_ViewBinding(TwoStepVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoStepVerificationActivity_ViewBinding(final TwoStepVerificationActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcyVerify = Utils.findRequiredViewAsType(source, R.id.rcy_verify, "field 'mRcyVerify'", RecyclerView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    // One listener serves all three views. Onclick tells them apart by view id, and its own
    // ClickUtil check adds a further guard against fast repeats.
    DebouncingOnClickListener onclick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    };
    // Each view is kept in a field so unbind can detach its listener. A missing id throws with
    // "method 'onclick'" in the message.
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    viewIvBack.setOnClickListener(onclick);
    viewTvAddManully = Utils.findRequiredView(source, R.id.tv_add_manully, "method 'onclick'");
    viewTvAddManully.setOnClickListener(onclick);
    viewTvScan = Utils.findRequiredView(source, R.id.tv_scan, "method 'onclick'");
    viewTvScan.setOnClickListener(onclick);
  }

  @Override
  public void unbind() {
    TwoStepVerificationActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyVerify = null;
    target.flState = null;

    // Clearing the three listeners drops the shared anonymous listener's reference to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAddManully.setOnClickListener(null);
    viewTvAddManully = null;
    viewTvScan.setOnClickListener(null);
    viewTvScan = null;
  }
}
