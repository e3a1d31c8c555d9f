/*
 * Binds the annotated fields and click handlers of SafetyDetailActivity. The constructor looks up
 * each view by id in the source, which is the decor view when only the activity is given, and
 * throws if a view is missing or of the wrong type. The finish and back views get debouncing
 * listeners that forward to onclick. unbind reverses this once, clearing fields and listeners.
 */
package com.hm.lotus.mvp.ui.activity.safety;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class SafetyDetailActivity_ViewBinding implements Unbinder {
  private SafetyDetailActivity target;

  /**
   * Kept so unbind can remove the finish view's listener.
   */
  private View view7f0b0358;

  /**
   * Kept only for unbinding, because the back view has no field on the activity.
   */
  private View view7f0b0123;

  public SafetyDetailActivity_ViewBinding(SafetyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafetyDetailActivity_ViewBinding(final SafetyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlDigital = Utils.findRequiredViewAsType(source, R.id.rl_digital_account, "field 'mRlDigital'", RelativeLayout.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'mTvUpdateTime'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'mTvCreateTime'", TextView.class);
    target.mLlCust = Utils.findRequiredViewAsType(source, R.id.ll_cust, "field 'mLlCust'", LinearLayout.class);
    target.mLlCustContent = Utils.findRequiredViewAsType(source, R.id.ll_cust_content, "field 'mLlCustContent'", LinearLayout.class);
    target.mLlCustPwd = Utils.findRequiredViewAsType(source, R.id.ll_cust_pwd, "field 'mLlCustPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onclick'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    view7f0b0358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlDigital = null;
    target.mTvAccount = null;
    target.mLlContent = null;
    target.mTvUpdateTime = null;
    target.mTvCreateTime = null;
    target.mLlCust = null;
    target.mLlCustContent = null;
    target.mLlCustPwd = null;
    target.mTvFinish = null;

    view7f0b0358.setOnClickListener(null);
    view7f0b0358 = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
  }
}
