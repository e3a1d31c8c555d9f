/*
 * Connects a ForgotPasswordActivity's views to its fields and click handler. The constructor looks
 * up each required id under a root view, stores the widgets on the activity, and routes three
 * clickable views to onclick through debouncing listeners. The clickable views are kept in fields
 * so unbind can detach their listeners and null every reference; unbind may run only once.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f0b0397;

  private View view7f0b0365;

  private View view7f0b0123;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_pwd_retrieve, "field 'mTvPwdRetrieve' and method 'onclick'");
    target.mTvPwdRetrieve = Utils.castView(view, R.id.tv_pwd_retrieve, "field 'mTvPwdRetrieve'", RoundTextView.class);
    view7f0b0397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mTvgetcode' and method 'onclick'");
    target.mTvgetcode = Utils.castView(view, R.id.tv_getCode, "field 'mTvgetcode'", TextView.class);
    view7f0b0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The back button has a click binding but no field, so it is looked up without being stored on
    // the activity.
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
    ForgotPasswordActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPwdRetrieve = null;
    target.mEtEmail = null;
    target.mTvgetcode = null;
    target.mEtCode = null;

    view7f0b0397.setOnClickListener(null);
    view7f0b0397 = null;
    view7f0b0365.setOnClickListener(null);
    view7f0b0365 = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
  }
}
