/*
 * Connects a RegisterActivity to its layout. The constructor finds seven required views by id and
 * stores them in the activity's fields. It then wires the get-code and register views so that a
 * click calls the activity's onclick with the clicked view. Those two clickable views are also
 * kept here so unbind can detach their listeners. unbind clears every reference and may run only
 * once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvGetCodeView;

  private View tvRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The search starts at the window's decor view, so the activity must already have its content
    // view set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvMeansAgree = Utils.findRequiredViewAsType(source, R.id.tv_means_agree, "field 'mTvMeansAgree'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtCofimPwd = Utils.findRequiredViewAsType(source, R.id.et_cofim_pwd, "field 'mEtCofimPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "method 'onclick'");
    tvGetCodeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both views share one handler, and the activity tells them apart by the id of the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onclick'");
    tvRegisterView = view;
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
    RegisterActivity target = this.target;
    // The first unbind nulls target, so a second call throws. The owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mEtCode = null;
    target.mTvMeansAgree = null;
    target.mTvLogin = null;
    target.mEtInviteCode = null;
    target.mEtPwd = null;
    target.mEtCofimPwd = null;

    // The listeners are removed as well as the fields cleared, because each anonymous listener
    // captures the activity and would keep it reachable through the views.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
