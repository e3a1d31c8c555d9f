/*
 * Connects WalletPrivatekeyActivity to its layout through ButterKnife. The constructor fills all
 * six view fields; the next and copy buttons are stored in fields and also given click listeners,
 * while the back button only gets a listener, and all three listeners call the activity's single
 * onclick. unbind clears the fields and detaches the three listeners, and may run only once.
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

public class WalletPrivatekeyActivity_ViewBinding implements Unbinder {
  private WalletPrivatekeyActivity target;

  /**
   * Views carrying the next, copy and back listeners, kept so unbind can detach them.
   */
  private View view7f0b0386;

  private View view7f0b0337;

  private View view7f0b0123;

  public WalletPrivatekeyActivity_ViewBinding(WalletPrivatekeyActivity target) {
    // Searches the window's decor view, so the layout must already be set; a missing id makes the
    // lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public WalletPrivatekeyActivity_ViewBinding(final WalletPrivatekeyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvPrivateKey = Utils.findRequiredViewAsType(source, R.id.tv_privatekey, "field 'mTvPrivateKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onclick'");
    // castView checks that the found view is a RoundTextView and throws IllegalStateException
    // naming the field if it is not.
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", RoundTextView.class);
    view7f0b0386 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, before onclick
    // applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onclick'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    view7f0b0337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletPrivatekeyActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mTvPrivateKey = null;
    target.mTvNext = null;
    target.mIvCode = null;
    target.mTvCopy = null;

    // Removing the listeners drops their captured reference to the activity along with the click
    // handling.
    view7f0b0386.setOnClickListener(null);
    view7f0b0386 = null;
    view7f0b0337.setOnClickListener(null);
    view7f0b0337 = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
  }
}
