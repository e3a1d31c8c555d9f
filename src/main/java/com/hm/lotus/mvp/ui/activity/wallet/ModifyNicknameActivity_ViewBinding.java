/*
 * Binds ModifyNicknameActivity's title and name-entry fields from the layout. Taps on the back
 * button and the confirm view are routed to its onclick method through debouncing listeners.
 * unbind clears both fields and both listeners, and throws if called again.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.CustomEditText;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  /**
   * Kept only so that unbind can detach the listeners of the back and confirm views.
   */
  private View view7f0902e8;

  private View view7f09066a;

  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    // Looks views up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtWalletName = Utils.findRequiredViewAsType(source, R.id.et_wallet_name, "field 'mEtWalletName'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cofim_update, "method 'onclick'");
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtWalletName = null;

    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
  }
}
