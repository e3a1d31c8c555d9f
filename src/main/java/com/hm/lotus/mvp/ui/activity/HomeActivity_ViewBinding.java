/*
 * Connects HomeActivity's tab fields to views in its layout and routes their clicks, then undoes
 * both in unbind. The constructor looks up each id under the given root, casts it, stores it on
 * the activity and keeps its own reference so unbind can detach the listener later. unbind may run
 * only once.
 */
package com.hm.lotus.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

/**
 * Binds HomeActivity's five tab views; a click on any of them goes to onclick.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to refuse a second call.
   */
  private HomeActivity target;

  private View viewTvTabWallet;
  private View viewTvTabSafety;
  private View viewTvTabMarket;
  private View viewTvTabHardware;
  private View viewTvTabMine;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, so a missing
    // tab fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_tab_wallet, "field 'mTvTabWallet' and method 'onclick'");
    // castView throws if the view found is not a TextView.
    target.mTvTabWallet = Utils.castView(view, R.id.tv_tab_wallet, "field 'mTvTabWallet'", TextView.class);
    viewTvTabWallet = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled;
    // onclick then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_safety, "field 'mTvTabSafety' and method 'onclick'");
    target.mTvTabSafety = Utils.castView(view, R.id.tv_tab_safety, "field 'mTvTabSafety'", TextView.class);
    viewTvTabSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_market, "field 'mTvTabMarket' and method 'onclick'");
    target.mTvTabMarket = Utils.castView(view, R.id.tv_tab_market, "field 'mTvTabMarket'", TextView.class);
    viewTvTabMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_hardware, "field 'mTvTabHardware' and method 'onclick'");
    target.mTvTabHardware = Utils.castView(view, R.id.tv_tab_hardware, "field 'mTvTabHardware'", TextView.class);
    viewTvTabHardware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onclick'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    viewTvTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTabWallet = null;
    target.mTvTabSafety = null;
    target.mTvTabMarket = null;
    target.mTvTabHardware = null;
    target.mTvTabMine = null;

    // The listeners capture target, so clearing them releases the activity from views that may
    // outlive it.
    viewTvTabWallet.setOnClickListener(null);
    viewTvTabWallet = null;
    viewTvTabSafety.setOnClickListener(null);
    viewTvTabSafety = null;
    viewTvTabMarket.setOnClickListener(null);
    viewTvTabMarket = null;
    viewTvTabHardware.setOnClickListener(null);
    viewTvTabHardware = null;
    viewTvTabMine.setOnClickListener(null);
    viewTvTabMine = null;
  }
}
