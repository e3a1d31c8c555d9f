/*
 * Binds tvContent to the TextView tv_content in the row and clears it in unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class FeedBackTypeViewHolder_ViewBinding implements Unbinder {
  private FeedBackTypeViewHolder target;

  public FeedBackTypeViewHolder_ViewBinding(FeedBackTypeViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this lookup throw.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackTypeViewHolder target = this.target;
    // After the first unbind target is null, so calling again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
