/*
 * ButterKnife binding for NewPasswordActivity. The constructor looks up both password fields and
 * the two clickable views in the given root, and routes their clicks to onclick. unbind reverses
 * every step. findRequiredView fails when an id is absent, so the layout must contain all four
 * ids.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class NewPasswordActivity_ViewBinding implements Unbinder {
  private NewPasswordActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view13bf;

  private View viewca0;

  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewPasswordActivity_ViewBinding(final NewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtCofimPwd = Utils.findRequiredViewAsType(source, R.id.et_cofim_pwd, "field 'mEtCofimPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view13bf = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, in addition to
    // the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_retrieve, "method 'onclick'");
    viewca0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPasswordActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mEtCofimPwd = null;

    view13bf.setOnClickListener(null);
    view13bf = null;
    viewca0.setOnClickListener(null);
    viewca0 = null;
  }
}
