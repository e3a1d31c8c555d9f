/*
 * Attaches the sign-in rules screen's views to fields of SignInRulesActivity and sends clicks on
 * five views to its one onViewClicked method, then undoes both in unbind. The one-argument
 * constructor searches from the window's decor view, and the two-argument constructor from any
 * root view the caller passes. Each clickable view is also kept here, so unbind can detach its
 * listener even where the activity has no field for it.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

/**
 * *****************************************************
 *
 * @Desc 签到规则
 */
public class SignInRulesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it also marks whether the bindings are
   * still live.
   */
  private SignInRulesActivity target;

  /**
   * These views are held only to remove their click listeners in unbind, since back, rules, sign
   * rules and more have no matching activity field.
   */
  private View tvSignNowView;
  private View ivBackView;
  private View ivRulesView;
  private View tvSignRulesView;
  private View tvMoreView;

  public SignInRulesActivity_ViewBinding(SignInRulesActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set, or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SignInRulesActivity_ViewBinding(final SignInRulesActivity target, View source) {
    this.target = target;

    View view;
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.mRcySign = Utils.findRequiredViewAsType(source, R.id.rcy_sign, "field 'mRcySign'", RecyclerView.class);
    target.mRcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_record, "field 'mRcyRecord'", RecyclerView.class);
    target.mTvsignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'mTvsignDays'", TextView.class);
    target.mTvShortNum = Utils.findRequiredViewAsType(source, R.id.tv_short_num, "field 'mTvShortNum'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View, then cast
    // to RoundTextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_now, "field 'mTvSignNow' and method 'onViewClicked'");
    target.mTvSignNow = Utils.castView(view, R.id.tv_sign_in_now, "field 'mTvSignNow'", RoundTextView.class);
    tvSignNowView = view;
    // Every listener here calls the same onViewClicked, which must tell the views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAirdrop = Utils.findRequiredViewAsType(source, R.id.ll_airdrop, "field 'mLlAirdrop'", LinearLayout.class);
    // The next four views are click-only: nothing is stored on the activity, only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rules, "method 'onViewClicked'");
    ivRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_rules, "method 'onViewClicked'");
    tvSignRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInRulesActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBar = null;
    target.rlMain = null;
    target.mRcySign = null;
    target.mRcyRecord = null;
    target.mTvsignDays = null;
    target.mTvShortNum = null;
    target.mTvAmount = null;
    target.mTvSignNow = null;
    target.mLlAirdrop = null;

    // Removing the listeners drops the anonymous classes that hold target, before the view
    // references are cleared.
    tvSignNowView.setOnClickListener(null);
    tvSignNowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRulesView.setOnClickListener(null);
    ivRulesView = null;
    tvSignRulesView.setOnClickListener(null);
    tvSignRulesView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
