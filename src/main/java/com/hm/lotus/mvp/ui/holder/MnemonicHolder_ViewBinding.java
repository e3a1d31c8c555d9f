/*
 * Looks up the single mnemonic text view in the row and stores it on the holder, then nulls it on
 * unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class MnemonicHolder_ViewBinding implements Unbinder {
  private MnemonicHolder target;

  public MnemonicHolder_ViewBinding(MnemonicHolder target, View source) {
    this.target = target;

    // Throws with the field name if tv_mnemonic is missing or not a TextView.
    target.mTvMemonic = Utils.findRequiredViewAsType(source, R.id.tv_mnemonic, "field 'mTvMemonic'", TextView.class);
  }

  @Override
  public void unbind() {
    MnemonicHolder target = this.target;
    // A repeat unbind sees the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMemonic = null;
  }
}
