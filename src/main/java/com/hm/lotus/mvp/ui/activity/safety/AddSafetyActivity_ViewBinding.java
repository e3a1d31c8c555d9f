/*
 * ButterKnife binding for AddSafetyActivity. It looks up the annotated views, casts them, and
 * stores them into the activity's fields. It sends clicks on the back, save, and both add-row
 * views to onclick through debouncing listeners. unbind clears those fields and listeners, and may
 * run only once.
 */
package com.hm.lotus.mvp.ui.activity.safety;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class AddSafetyActivity_ViewBinding implements Unbinder {
  private AddSafetyActivity target;

  private View tvFinishView;
  private View ivBackView;
  private View rlCustContentView;
  private View rlCustPwdView;

  public AddSafetyActivity_ViewBinding(AddSafetyActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddSafetyActivity_ViewBinding(final AddSafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description if the id is missing or has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlCustContent = Utils.findRequiredViewAsType(source, R.id.ll_cust_content, "field 'mLlCustContent'", LinearLayout.class);
    target.mLlCustPwd = Utils.findRequiredViewAsType(source, R.id.ll_cust_pwd, "field 'mLlCustPwd'", LinearLayout.class);
    // tv_finish is both a field and a click target, so it is fetched once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onclick'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    // DebouncingOnClickListener sits in front of onclick, which also applies its own ClickUtil
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'title'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cust_content, "method 'onclick'");
    rlCustContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cust_pwd, "method 'onclick'");
    rlCustPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSafetyActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlContent = null;
    target.mLlCustContent = null;
    target.mLlCustPwd = null;
    target.mTvFinish = null;
    target.title = null;
    target.mTvAccount = null;

    // Listeners are removed before the view references are dropped, so later clicks no longer
    // reach the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCustContentView.setOnClickListener(null);
    rlCustContentView = null;
    rlCustPwdView.setOnClickListener(null);
    rlCustPwdView = null;
  }
}
