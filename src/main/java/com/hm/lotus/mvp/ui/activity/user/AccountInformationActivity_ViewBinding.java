/*
 * Connects AccountInformationActivity's annotated fields and click handler to views. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * source; both assign mTvTitle and mTvEmail and route taps on iv_back and tv_exit_login to onclick
 * through debouncing listeners. Each required lookup fails if its id is absent. unbind() clears
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class AccountInformationActivity_ViewBinding implements Unbinder {
  private AccountInformationActivity target;

  /**
   * Views are kept so unbind() can detach their listeners.
   */
  private View view7f0b0123;

  private View view7f0b0355;

  public AccountInformationActivity_ViewBinding(AccountInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInformationActivity_ViewBinding(AccountInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onclick'");
    view7f0b0355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, which is what makes a repeated unbind() fail.
    this.target = null;

    target.mTvTitle = null;
    target.mTvEmail = null;

    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b0355.setOnClickListener(null);
    view7f0b0355 = null;
  }
}
