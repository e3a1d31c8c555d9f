/*
 * Looks up the name, time, summary, type and container views of a security-record row by id, casts
 * each and assigns it to ManagementListHolder; unbind() releases all five and throws on a repeated
 * call.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class ManagementListHolder_ViewBinding implements Unbinder {
  private ManagementListHolder target;

  public ManagementListHolder_ViewBinding(ManagementListHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // mLlContent receives the tap listener in ManagementListHolder.setData, so the layout must
    // contain ll_content.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagementListHolder target = this.target;
    // Throws rather than clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvInfo = null;
    target.mTvType = null;
    target.mLlContent = null;
  }
}
