/*
 * Butter Knife view binding for MessageCenterActivity. The constructor looks up the title, tab
 * indicator and ViewPager by id into the activity's fields. It wires the back view to onclick
 * through a debouncing listener. unbind nulls those fields, removes the listener and may run only
 * once.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.core.tab.view.indicator.ScrollIndicatorView;
import com.hm.lotus.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View ivBackView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Looks the views up under the window decor view, so the ids must be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing or has an
    // unexpected type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.indicatorTablayout = Utils.findRequiredViewAsType(source, R.id.indicator_tablayout, "field 'indicatorTablayout'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // Debounced clicks forward to onclick, which adds its own ClickUtil guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A null target shows bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.indicatorTablayout = null;
    target.viewPager = null;

    // The listener is removed before the reference is dropped so the back view no longer calls the
    // unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
