/*
 * Looks up MarketSearchActivity's views under a root view, assigns them to the activity's bound
 * fields, and routes clicks on the delete icon and the exit text to onclick. The two clickable
 * views are kept in fields so that unbind can detach their listeners. Unbind clears every field
 * and may run only once.
 */
package com.hm.lotus.mvp.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;

public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  private View view7f0b0135;

  private View view7f0b0354;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketSearchActivity_ViewBinding(MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type, naming the field in the message.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRcyMarketList = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'mRcyMarketList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onclick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view7f0b0135 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before onclick's own
    // ClickUtil check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // tv_exit has no field, only a click handler, so its view is kept solely for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onclick'");
    view7f0b0354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketSearchActivity target = this.target;
    // A second call throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRcyMarketList = null;
    target.mIvDelete = null;
    target.mFlContainer = null;

    // Removes the listeners so the views no longer reach the activity.
    view7f0b0135.setOnClickListener(null);
    view7f0b0135 = null;
    view7f0b0354.setOnClickListener(null);
    view7f0b0354 = null;
  }
}
