/*
 * Binds MarketShareActivity's views under a root view to its fields and routes clicks on the close
 * area and the share text to onclick. The close and share views have no fields of their own, only
 * click handlers, so the binding keeps references to them in order to remove their listeners
 * during unbind. Unbind nulls every bound field, detaches both listeners, and throws if called a
 * second time.
 */
package com.hm.lotus.mvp.ui.activity.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class MarketShareActivity_ViewBinding implements Unbinder {
  private MarketShareActivity target;

  private View view7f0b024d;

  private View view7f0b03a4;

  /**
   * Searches from the window's decor view, which requires the content view to be set already.
   */
  public MarketShareActivity_ViewBinding(MarketShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketShareActivity_ViewBinding(MarketShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the expected type, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvDevelopers = Utils.findRequiredViewAsType(source, R.id.tv_developers, "field 'mTvDevelopers'", TextView.class);
    target.mTvMainChain = Utils.findRequiredViewAsType(source, R.id.main_chain, "field 'mTvMainChain'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.category, "field 'mTvCategory'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The flState field is bound to the fl_container id, so the placeholder calls act on that
    // layout container.
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onclick'");
    view7f0b024d = view;
    // The debouncing listener suppresses rapid repeat clicks before onclick's ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onclick'");
    view7f0b03a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketShareActivity target = this.target;
    // Guards against a second unbind, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvDescribe = null;
    target.mTvDevelopers = null;
    target.mTvMainChain = null;
    target.mTvCategory = null;
    target.mLlContent = null;
    target.flState = null;

    // Removing the listeners lets the stored views drop their references to the activity before
    // the fields are cleared.
    view7f0b024d.setOnClickListener(null);
    view7f0b024d = null;
    view7f0b03a4.setOnClickListener(null);
    view7f0b03a4 = null;
  }
}
