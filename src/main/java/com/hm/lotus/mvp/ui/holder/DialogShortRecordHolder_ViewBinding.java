/*
 * Looks up view_line, view_line2 and ll_content in the row view for DialogShortRecordHolder and
 * clears the three fields in unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class DialogShortRecordHolder_ViewBinding implements Unbinder {
  private DialogShortRecordHolder target;

  public DialogShortRecordHolder_ViewBinding(DialogShortRecordHolder target, View source) {
    this.target = target;

    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    // Only ll_content is cast, to LinearLayout; a missing id or wrong type throws.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogShortRecordHolder target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mViewLine2 = null;
    target.mLlContent = null;
  }
}
