/*
 * Connects an ExportMnemonicActivity to its layout with Butter Knife. The constructor finds the
 * title, description and mnemonic list views by id and stores them in the activity's fields. It
 * then routes clicks on the back and confirm views to the activity's onclick. unbind reverses all
 * of this and may run only once per binding.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class ExportMnemonicActivity_ViewBinding implements Unbinder {
  private ExportMnemonicActivity target;

  private View ivBackView;

  private View tvConfirmView;

  @UiThread
  public ExportMnemonicActivity_ViewBinding(ExportMnemonicActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportMnemonicActivity_ViewBinding(final ExportMnemonicActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mRcymemonic = Utils.findRequiredViewAsType(source, R.id.rcy_mnemonic, "field 'mRcymemonic'", RecyclerView.class);
    // The back and confirm views are kept in fields here only so unbind can detach their
    // listeners; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cofim, "method 'onclick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportMnemonicActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mRcymemonic = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
