/*
 * Connects SystemInformationFragment's state-container and list fields to views in its inflated
 * layout, and clears them on unbind.
 */
package com.hm.lotus.mvp.ui.fragment.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class SystemInformationFragment_ViewBinding implements Unbinder {
  private SystemInformationFragment target;

  public SystemInformationFragment_ViewBinding(SystemInformationFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that message.
    target.mFlState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlState'", FrameLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemInformationFragment target = this.target;
    // A second unbind throws. After this call, both view fields of the fragment are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlState = null;
    target.recycleView = null;
  }
}
