/*
 * Connects BindHotCopherHolder's four bound fields to the views with ids line1, line2, ll_line and
 * tv_name, and nulls them on unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class BindHotCopherHolder_ViewBinding implements Unbinder {
  private BindHotCopherHolder target;

  public BindHotCopherHolder_ViewBinding(BindHotCopherHolder target, View source) {
    this.target = target;

    // The two lines are kept as plain View; only ll_line and tv_name are cast, and a wrong type or
    // missing id throws.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLlline = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlline'", LinearLayout.class);
    target.mTvHotCopher = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvHotCopher'", TextView.class);
  }

  @Override
  public void unbind() {
    BindHotCopherHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine1 = null;
    target.mLine2 = null;
    target.mLlline = null;
    target.mTvHotCopher = null;
  }
}
