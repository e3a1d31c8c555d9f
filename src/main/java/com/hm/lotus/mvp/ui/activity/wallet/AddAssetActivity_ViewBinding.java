/*
 * Connects AddAssetActivity to its layout. It finds the title, both RecyclerViews and the state
 * container by id and assigns them to the activity. It also wires iv_back and ll_search to onclick
 * through debouncing listeners. The two clickable views are kept only so unbind can remove their
 * listeners; unbind clears everything and throws if called a second time.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class AddAssetActivity_ViewBinding implements Unbinder {
  private AddAssetActivity target;

  private View viewSource;

  private View viewSource1;

  public AddAssetActivity_ViewBinding(AddAssetActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAssetActivity_ViewBinding(final AddAssetActivity target, View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field name, if the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcySelectedList = Utils.findRequiredViewAsType(source, R.id.rcy_selectedlist, "field 'mRcySelectedList'", RecyclerView.class);
    target.mRcyUnSelectedList = Utils.findRequiredViewAsType(source, R.id.rcy_unselectedlist, "field 'mRcyUnSelectedList'", RecyclerView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    View viewSource = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    this.viewSource = viewSource;
    // Debounced taps go to onclick, which also applies ClickUtil's fast-click check.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    View viewSource1 = Utils.findRequiredView(source, R.id.ll_search, "method 'onclick'");
    this.viewSource1 = viewSource1;
    viewSource1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAssetActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcySelectedList = null;
    target.mRcyUnSelectedList = null;
    target.flState = null;

    this.viewSource.setOnClickListener(null);
    this.viewSource = null;
    this.viewSource1.setOnClickListener(null);
    this.viewSource1 = null;
  }
}
