/*
 * Wires a ManageWalletActivity to its layout. The constructor looks up each required view in the
 * source tree and stores seven of them in the activity's fields. It also attaches a debouncing
 * click listener to seven views, and each listener forwards the tapped view to the activity's
 * single onclick method. The clickable views are kept in this object's own fields so that unbind
 * can later detach their listeners. unbind clears the activity's fields and those listeners, and
 * calling it a second time throws.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class ManageWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is also how a repeated unbind is
   * detected.
   */
  private ManageWalletActivity target;

  /**
   * Each of these View fields holds one clickable view only so that unbind can remove its
   * listener. Five of these views have no field on the activity at all.
   */
  private View view7f0902e8;

  private View view7f0906be;

  private View view7f090638;

  private View view7f090634;

  private View view7f090637;

  private View view7f090635;

  private View view7f0906d4;

  public ManageWalletActivity_ViewBinding(ManageWalletActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window. The activity's content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ManageWalletActivity_ViewBinding(final ManageWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an exception naming the field when the id is absent or the
    // view has the wrong type. A layout missing any of these views therefore stops binding here
    // instead of failing later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'mTvWalletAddress'", TextView.class);
    target.mTvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'mTvWalletName'", TextView.class);
    // This view is both a field and a click target. It is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_export_keystore, "field 'mRlExportKeyStore' and method 'onclick'");
    target.mRlExportKeyStore = Utils.castView(view, R.id.rl_export_keystore, "field 'mRlExportKeyStore'", RelativeLayout.class);
    view7f0906be = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has run
    // its queued re-enable step, then passes the tapped view to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The two divider lines are bound without listeners, so unbind only nulls them.
    target.mKeystoreLine = Utils.findRequiredView(source, R.id.view_keystore_line, "field 'mKeystoreLine'");
    target.mPrivateKeyLine = Utils.findRequiredView(source, R.id.view_private_key, "field 'mPrivateKeyLine'");
    view = Utils.findRequiredView(source, R.id.rl_export_mnemonic, "field 'mRlexportMnemonic' and method 'onclick'");
    target.mRlexportMnemonic = Utils.castView(view, R.id.rl_export_mnemonic, "field 'mRlexportMnemonic'", RelativeLayout.class);
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here on the views are click targets only, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallt_name, "method 'onclick'");
    view7f090634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_password, "method 'onclick'");
    view7f090637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_export_privatekey, "method 'onclick'");
    view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_wallet, "method 'onclick'");
    view7f0906d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the activity's fields can still be
    // cleared after this binding has forgotten it.
    ManageWalletActivity target = this.target;
    // A second unbind finds a null target and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvWalletAddress = null;
    target.mTvWalletName = null;
    target.mRlExportKeyStore = null;
    target.mKeystoreLine = null;
    target.mPrivateKeyLine = null;
    target.mRlexportMnemonic = null;

    // Removing each listener drops the anonymous listener's reference to the activity. Nulling the
    // field then drops this binding's reference to the view.
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f090634.setOnClickListener(null);
    view7f090634 = null;
    view7f090637.setOnClickListener(null);
    view7f090637 = null;
    view7f090635.setOnClickListener(null);
    view7f090635 = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
  }
}
