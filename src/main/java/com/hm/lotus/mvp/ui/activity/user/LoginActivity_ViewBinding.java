/*
 * Butter Knife view binding for LoginActivity. The constructor finds the email and password fields
 * and the two link TextViews by id and stores them in the activity. It attaches debouncing click
 * listeners to the forgot-password and login views, both forwarding to onclick. The register and
 * agreement links get their clicks from spans set in the activity. unbind clears the fields and
 * listeners and may run only once.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvForgetPwdView;

  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window decor view as the search root, so every id must be in the inflated login
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mTvMeansAgree = Utils.findRequiredViewAsType(source, R.id.tv_means_agree, "field 'mTvMeansAgree'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onclick'");
    tvForgetPwdView = view;
    // Debouncing here suppresses rapid repeat clicks before onclick applies its own ClickUtil
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onclick'");
    tvLoginView = view;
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
    LoginActivity target = this.target;
    // unbind throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mEtPwd = null;
    target.mTvMeansAgree = null;
    target.mTvRegister = null;

    // Listeners are cleared before dropping references so the views stop forwarding clicks to the
    // unbound activity.
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
