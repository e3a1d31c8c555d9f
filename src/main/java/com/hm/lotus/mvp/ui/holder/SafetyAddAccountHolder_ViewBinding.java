/*
 * Binds the icon, title and rounded container of a safety type row into SafetyAddAccountHolder by
 * id, and nulls the same three fields on unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundLinearLayout;

public class SafetyAddAccountHolder_ViewBinding implements Unbinder {
  private SafetyAddAccountHolder target;

  public SafetyAddAccountHolder_ViewBinding(SafetyAddAccountHolder target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlcontent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlcontent'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    SafetyAddAccountHolder target = this.target;
    // The null check makes a repeat unbind throw. target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvName = null;
    target.mLlcontent = null;
  }
}
