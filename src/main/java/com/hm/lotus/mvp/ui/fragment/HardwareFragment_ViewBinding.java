/*
 * Connects HardwareFragment's layout to its fields. The constructor finds the five TextViews and
 * sets the matching fields. It then gives five clickable views a debouncing listener that forwards
 * each click to onViewClicked. Those views are kept in fields so unbind can detach their
 * listeners; unbind clears everything and may run only once.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class HardwareFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HardwareFragment target;

  private View llCallUsView;

  private View flBindHardwareView;

  private View tvBuyNowView;

  private View rlUserGuidanceView;

  private View flUnbindHardwareView;

  public HardwareFragment_ViewBinding(final HardwareFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw when a view is missing or of the wrong type, naming the field or method
    // from the description string.
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.mTvBind1 = Utils.findRequiredViewAsType(source, R.id.tv_bind1, "field 'mTvBind1'", TextView.class);
    target.mTvBind2 = Utils.findRequiredViewAsType(source, R.id.tv_bind2, "field 'mTvBind2'", TextView.class);
    target.mBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mBindPhone'", TextView.class);
    target.mTvBindHard = Utils.findRequiredViewAsType(source, R.id.tv_bind_hard, "field 'mTvBindHard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_us, "method 'onViewClicked'");
    llCallUsView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled. This comes on top of the fragment's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bind_hardware, "method 'onViewClicked'");
    flBindHardwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_guidance, "method 'onViewClicked'");
    rlUserGuidanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_unbind_hardware, "method 'onViewClicked'");
    flUnbindHardwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardwareFragment target = this.target;
    // A second unbind fails at once rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBar = null;
    target.mTvBind1 = null;
    target.mTvBind2 = null;
    target.mBindPhone = null;
    target.mTvBindHard = null;

    // Detaching the listeners drops their references to the fragment, so these views no longer
    // keep it reachable.
    llCallUsView.setOnClickListener(null);
    llCallUsView = null;
    flBindHardwareView.setOnClickListener(null);
    flBindHardwareView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    rlUserGuidanceView.setOnClickListener(null);
    rlUserGuidanceView = null;
    flUnbindHardwareView.setOnClickListener(null);
    flUnbindHardwareView = null;
  }
}
