/*
 * Finds the help row's container and title views by id, casts them and assigns them to the
 * HelpCenterHolder fields; unbind() clears both and throws if called a second time.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class HelpCenterHolder_ViewBinding implements Unbinder {
  private HelpCenterHolder target;

  public HelpCenterHolder_ViewBinding(HelpCenterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an exception naming the field when the id is absent from the
    // layout.
    target.mRlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'mRlHelp'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCenterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHelp = null;
    target.mTvTitle = null;
  }
}
