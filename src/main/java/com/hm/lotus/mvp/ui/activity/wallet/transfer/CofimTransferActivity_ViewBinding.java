/*
 * Connects CofimTransferActivity to its layout. The constructor looks up each required view in the
 * source view, which defaults to the window's decor view, and assigns the activity's fields. It
 * routes clicks on the back and confirm views to onclick through debouncing listeners, and unbind
 * reverses all of this.
 */
package com.hm.lotus.mvp.ui.activity.wallet.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class CofimTransferActivity_ViewBinding implements Unbinder {
  private CofimTransferActivity target;

  /**
   * view7f0b0123 and view7f0b032c keep the two clickable views so unbind can detach their
   * listeners.
   */
  private View view7f0b0123;

  private View view7f0b032c;

  public CofimTransferActivity_ViewBinding(CofimTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CofimTransferActivity_ViewBinding(final CofimTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout ids and field types must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_number, "field 'mTvCoinNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvGas = Utils.findRequiredViewAsType(source, R.id.tv_gas, "field 'mTvGas'", TextView.class);
    target.mTvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'mTvFromAddress'", TextView.class);
    target.mTvtoAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'mTvtoAddress'", TextView.class);
    target.mIvCoinLogo = Utils.findRequiredViewAsType(source, R.id.iv_coin_logo, "field 'mIvCoinLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled; onclick then applies its own ClickUtil check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cofim_transfer, "method 'onclick'");
    view7f0b032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CofimTransferActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCoinNumber = null;
    target.mTvPrice = null;
    target.mTvGas = null;
    target.mTvFromAddress = null;
    target.mTvtoAddress = null;
    target.mIvCoinLogo = null;

    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b032c.setOnClickListener(null);
    view7f0b032c = null;
  }
}
