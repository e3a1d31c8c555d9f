/*
 * Binds ImportWalletActivity with Butter Knife. Each of the three import rows is looked up once,
 * cast to RelativeLayout for the activity's field, and given a click listener into onclick. The
 * two dividers are plain field assignments, and the back icon gets a listener only. unbind nulls
 * all six activity fields, detaches the four listeners, and refuses a second call.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class ImportWalletActivity_ViewBinding implements Unbinder {
  private ImportWalletActivity target;

  /**
   * These four View fields hold exactly the views that carry listeners, so unbind can clear those
   * listeners after the activity's fields are nulled.
   */
  private View rlPrivateKeyView;

  private View rlKeystoreView;

  private View rlMnemonicView;

  private View ivBackView;

  @UiThread
  public ImportWalletActivity_ViewBinding(ImportWalletActivity target) {
    // Every id here is required, so the layout under the decor view must be in place and contain
    // all of them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportWalletActivity_ViewBinding(final ImportWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, so a lookup failure points at both uses
    // of rl_privatekey.
    view = Utils.findRequiredView(source, R.id.rl_privatekey, "field 'mRlPrivateKey' and method 'onclick'");
    target.mRlPrivateKey = Utils.castView(view, R.id.rl_privatekey, "field 'mRlPrivateKey'", RelativeLayout.class);
    rlPrivateKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_keystore, "field 'mRlKeyStore' and method 'onclick'");
    target.mRlKeyStore = Utils.castView(view, R.id.rl_keystore, "field 'mRlKeyStore'", RelativeLayout.class);
    rlKeystoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mnemonic, "field 'mRlMnemonic' and method 'onclick'");
    target.mRlMnemonic = Utils.castView(view, R.id.rl_mnemonic, "field 'mRlMnemonic'", RelativeLayout.class);
    rlMnemonicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The dividers need no cast or listener because the activity declares them as plain View.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onclick, which tells them apart by view id.
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the exception instead of clearing the
    // fields again.
    this.target = null;

    target.mTvTitle = null;
    target.mRlPrivateKey = null;
    target.mRlKeyStore = null;
    target.mRlMnemonic = null;
    target.mViewLine = null;
    target.mViewLine2 = null;

    rlPrivateKeyView.setOnClickListener(null);
    rlPrivateKeyView = null;
    rlKeystoreView.setOnClickListener(null);
    rlKeystoreView = null;
    rlMnemonicView.setOnClickListener(null);
    rlMnemonicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
