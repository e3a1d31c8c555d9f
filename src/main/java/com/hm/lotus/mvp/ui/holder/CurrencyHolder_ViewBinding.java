/*
 * Binds CurrencyHolder's mIvIcon to the ImageView iv_icon and nulls it on unbind.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class CurrencyHolder_ViewBinding implements Unbinder {
  private CurrencyHolder target;

  public CurrencyHolder_ViewBinding(CurrencyHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView makes this lookup throw.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurrencyHolder target = this.target;
    // Once cleared, any further unbind throws IllegalStateException since target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
  }
}
