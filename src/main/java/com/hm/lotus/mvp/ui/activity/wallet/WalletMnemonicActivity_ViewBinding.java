/*
 * Connects WalletMnemonicActivity to its layout through ButterKnife: the constructor looks up the
 * title, description and mnemonic list views, stores them in the activity's fields, and gives the
 * back and confirm buttons click listeners that both call the activity's onclick. unbind reverses
 * this once, clearing the fields and the listeners.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class WalletMnemonicActivity_ViewBinding implements Unbinder {
  private WalletMnemonicActivity target;

  /**
   * The back and confirm button views are kept so unbind can remove their listeners.
   */
  private View view7f0b0123;

  private View view7f0b032b;

  public WalletMnemonicActivity_ViewBinding(WalletMnemonicActivity target) {
    // Searches the window's decor view, so the layout must already be set; findRequiredView throws
    // IllegalStateException when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public WalletMnemonicActivity_ViewBinding(final WalletMnemonicActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mRcymemonic = Utils.findRequiredViewAsType(source, R.id.rcy_mnemonic, "field 'mRcymemonic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cofim, "method 'onclick'");
    view7f0b032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletMnemonicActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mRcymemonic = null;

    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b032b.setOnClickListener(null);
    view7f0b032b = null;
  }
}
