/*
 * ButterKnife binding for ManagementCategoryFragment: the constructor finds the list and the state
 * container by id in the inflated view and assigns them to the fragment, throwing if either view
 * is missing or has the wrong type.
 */
package com.hm.lotus.mvp.ui.fragment.safety;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class ManagementCategoryFragment_ViewBinding implements Unbinder {
  private ManagementCategoryFragment target;

  public ManagementCategoryFragment_ViewBinding(ManagementCategoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ManagementCategoryFragment target = this.target;
    // Clearing works once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flState = null;
  }
}
