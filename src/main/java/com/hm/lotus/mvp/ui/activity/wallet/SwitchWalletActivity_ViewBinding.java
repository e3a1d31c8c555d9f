/*
 * Binds SwitchWalletActivity's title, currency RecyclerView and currency label from the layout.
 * Taps on the back button and the add view are routed to its onclick through debouncing listeners.
 * unbind nulls these fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class SwitchWalletActivity_ViewBinding implements Unbinder {
  private SwitchWalletActivity target;

  /**
   * Held only so that unbind can remove the listeners from the back and add views.
   */
  private View view7f0902e8;

  private View view7f0906c9;

  public SwitchWalletActivity_ViewBinding(SwitchWalletActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchWalletActivity_ViewBinding(final SwitchWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcyCurrency = Utils.findRequiredViewAsType(source, R.id.rcy_switch_currency, "field 'mRcyCurrency'", RecyclerView.class);
    target.mTvCurrencyName = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'mTvCurrencyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_add, "method 'onclick'");
    view7f0906c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchWalletActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyCurrency = null;
    target.mTvCurrencyName = null;

    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0906c9.setOnClickListener(null);
    view7f0906c9 = null;
  }
}
