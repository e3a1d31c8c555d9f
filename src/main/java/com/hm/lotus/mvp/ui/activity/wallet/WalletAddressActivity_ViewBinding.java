/*
 * Binds WalletAddressActivity's title, address text, copy button and QR image through ButterKnife
 * lookups on the given root view. It routes the copy and back views to the activity's onclick
 * through debouncing listeners. The two clickable views are kept so unbind can detach their
 * listeners after nulling the four activity fields. unbind may be called once; a second call
 * throws.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class WalletAddressActivity_ViewBinding implements Unbinder {
  private WalletAddressActivity target;

  private View view2131428151;

  private View view2131427619;

  public WalletAddressActivity_ViewBinding(WalletAddressActivity target) {
    // Uses the window decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WalletAddressActivity_ViewBinding(final WalletAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'mWalletAddress'", TextView.class);
    // The copy view is fetched untyped so one instance becomes the RoundTextView field and also
    // holds the listener; a view of another class makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onclick'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", RoundTextView.class);
    view2131428151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    // The back view only has a method binding, so its sole reference is kept in this binding for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view2131427619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletAddressActivity target = this.target;
    // A null target means unbind already ran; throwing stops the listener fields below from being
    // used after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWalletAddress = null;
    target.mTvCopy = null;
    target.mIvCode = null;

    // Removing the listeners releases the captured activity from the views.
    view2131428151.setOnClickListener(null);
    view2131428151 = null;
    view2131427619.setOnClickListener(null);
    view2131427619 = null;
  }
}
