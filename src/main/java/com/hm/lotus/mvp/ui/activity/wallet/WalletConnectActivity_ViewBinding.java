/*
 * Attaches WalletConnectActivity's nine view fields through required ButterKnife lookups on a root
 * view. Both the back and disconnect views are wired to the activity's onclick through debouncing
 * listeners. Neither of these two clickable views has an activity field, so the binding keeps them
 * itself. unbind clears the nine fields, then detaches and drops the two kept views. It throws if
 * called again.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.ChainName;

public class WalletConnectActivity_ViewBinding implements Unbinder {
  private WalletConnectActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131427619;

  /**
   * Keeps the disconnect view for the same reason.
   */
  private View view2131428173;

  public WalletConnectActivity_ViewBinding(WalletConnectActivity target) {
    // The decor view root means the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WalletConnectActivity_ViewBinding(final WalletConnectActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view is not of the given class, naming
    // the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mPeerName = Utils.findRequiredViewAsType(source, R.id.peer_name, "field 'mPeerName'", TextView.class);
    target.mChainName = Utils.findRequiredViewAsType(source, R.id.chain_name, "field 'mChainName'", ChainName.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.connection_status, "field 'mStatusText'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mPeerUrl = Utils.findRequiredViewAsType(source, R.id.peer_url, "field 'mPeerUrl'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view2131427619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both clickable views call the same onclick, which tells disconnect from back by the view id.
    view = Utils.findRequiredView(source, R.id.tv_disconnect, "method 'onclick'");
    view2131428173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletConnectActivity target = this.target;
    // Checking, then nulling, the target makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mPeerName = null;
    target.mChainName = null;
    target.mStatusText = null;
    target.mTextName = null;
    target.mPeerUrl = null;
    target.icon = null;
    target.flState = null;
    target.infoLayout = null;

    // The listeners hold the activity through the captured target, so they are cleared before the
    // references are dropped.
    view2131427619.setOnClickListener(null);
    view2131427619 = null;
    view2131428173.setOnClickListener(null);
    view2131428173 = null;
  }
}
