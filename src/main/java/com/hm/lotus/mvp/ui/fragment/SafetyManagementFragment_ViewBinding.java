/*
 * Connects the fragment's layout to its fields: the constructor looks up the tab strip, pager and
 * banner and sends clicks on the search and add views to the fragment's onClick. unbind undoes all
 * of this, and the fragment fields it clears must not be used afterwards.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.core.tab.view.indicator.ScrollIndicatorView;
import com.hm.lotus.R;
import com.hm.lotus.view.BGAChangeBanner;

public class SafetyManagementFragment_ViewBinding implements Unbinder {
  private SafetyManagementFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View llSearchView;

  private View ivAddView;

  @UiThread
  public SafetyManagementFragment_ViewBinding(SafetyManagementFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the quoted field if the id is missing from the layout or the
    // view is of another class.
    target.indicatorTablayout = Utils.findRequiredViewAsType(source, R.id.indicator_tablayout, "field 'indicatorTablayout'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGAChangeBanner.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession; onClick's
    // ClickUtil check is applied on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyManagementFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorTablayout = null;
    target.viewPager = null;
    target.mBanner = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through their
    // click handlers.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
