/*
 * Binds HotCopherActivity's toolbar, content, bottom bar, title, divider and unlock views, and
 * routes clicks on tv_unlock1, iv_back and tv_bindnow to the activity's onViewClicked. Each
 * clickable view is kept here so unbind can remove its listener. unbind nulls the fields, clears
 * the target so a second call throws, and detaches all three listeners.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class HotCopherActivity_ViewBinding implements Unbinder {
  private HotCopherActivity target;

  private View mTvUnlock1View;

  /**
   * iv_back and tv_bindnow have no activity fields, so these references are the only handles
   * unbind has for clearing their listeners.
   */
  private View mIvBackView;

  private View mTvBindnowView;

  public HotCopherActivity_ViewBinding(HotCopherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotCopherActivity_ViewBinding(final HotCopherActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_unlock1 is missing, and the quoted names in the message identify
    // what needed it.
    view = Utils.findRequiredView(source, R.id.tv_unlock1, "field 'mTvUnlock1' and method 'onViewClicked'");
    target.mTvUnlock1 = Utils.castView(view, R.id.tv_unlock1, "field 'mTvUnlock1'", TextView.class);
    mTvUnlock1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlToolBar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolBar'", LinearLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    // The same onViewClicked serves all three views; it switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bindnow, "method 'onViewClicked'");
    mTvBindnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotCopherActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of dereferencing views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnlock1 = null;
    target.mViewLine = null;
    target.mTvTitle = null;
    target.mLlToolBar = null;
    target.mRlContent = null;
    target.mRlBottom = null;

    // Removing each listener drops its anonymous class and the activity reference it captured.
    mTvUnlock1View.setOnClickListener(null);
    mTvUnlock1View = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvBindnowView.setOnClickListener(null);
    mTvBindnowView = null;
  }
}
