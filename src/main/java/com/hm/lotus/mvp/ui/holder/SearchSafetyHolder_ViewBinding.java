/*
 * Binds a search row's title and its clickable container to SearchSafetyHolder by id, and releases
 * both on unbind. A second unbind throws.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class SearchSafetyHolder_ViewBinding implements Unbinder {
  private SearchSafetyHolder target;

  public SearchSafetyHolder_ViewBinding(SearchSafetyHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type stops binding with an exception naming the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchSafetyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLlContent = null;
  }
}
