/*
 * Connects MarketFragment to its inflated layout. The constructor looks up ten views by id, casts
 * them into the fragment's fields and wires the search row to onClick, and unbind undoes all of
 * it. Every lookup is required, so a layout missing one of these ids fails during binding rather
 * than later. The two steps must run in order, and a second unbind throws.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hm.core.tab.view.indicator.ScrollIndicatorView;
import com.hm.lotus.R;
import com.hm.lotus.view.BGAChangeBanner;
import com.hm.lotus.view.shape.RoundRelativeLayout;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  /**
   * Kept only so unbind can detach the listener set on the search row.
   */
  private View llSearchView;

  @UiThread
  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    View view;
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGAChangeBanner.class);
    target.mIndicatorTablayout = Utils.findRequiredViewAsType(source, R.id.indicator_tablayout, "field 'mIndicatorTablayout'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mTvShadow = Utils.findRequiredViewAsType(source, R.id.tv_shadow, "field 'mTvShadow'", TextView.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
    target.mTvSplit = Utils.findRequiredViewAsType(source, R.id.tv_split, "field 'mTvSplit'", TextView.class);
    target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    // Clicks pass through ButterKnife's debouncing listener and then through onClick's own
    // ClickUtil check, so two filters apply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above turns any later unbind into an exception.
    this.target = null;

    target.mFlContainer = null;
    target.mRvHot = null;
    target.mBanner = null;
    target.mIndicatorTablayout = null;
    target.viewPager = null;
    target.appbar = null;
    target.mTvShadow = null;
    target.mLlHot = null;
    target.mTvSplit = null;
    target.mRlTab = null;

    // Removing the listener drops the anonymous class that holds the fragment, so the view no
    // longer references it.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
