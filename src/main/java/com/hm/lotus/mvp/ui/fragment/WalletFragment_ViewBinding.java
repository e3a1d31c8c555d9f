/*
 * Connects WalletFragment to its inflated layout. The constructor finds each annotated view by id
 * and casts it into the matching fragment field. It installs a debouncing click listener on the
 * nine click ids, each of which forwards to onClick. The clickable views are kept so unbind can
 * detach their listeners. unbind nulls every view field and the target, and a second call throws
 * IllegalStateException, so the fragment must not touch its view fields afterwards.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null in unbind, which is how a repeated unbind is detected.
   */
  private WalletFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View llAddAssetView;

  private View ivMoreView;

  private View ivWalletMoreView;

  private View llScanView;

  private View llReceivePaymentView;

  private View rlTotalView;

  private View rlMessageView;

  private View rlBandwidthView;

  private View rlEnergyView;

  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
    target.mRlWalletName = Utils.findRequiredViewAsType(source, R.id.rl_wallet_name, "field 'mRlWalletName'", RelativeLayout.class);
    target.mTvAssetList = Utils.findRequiredViewAsType(source, R.id.tv_asset_list, "field 'mTvAssetList'", TextView.class);
    target.mTvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'mTvTotalAssets'", TextView.class);
    target.mTvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'mTvWalletName'", TextView.class);
    target.mIvWalletIcon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'mIvWalletIcon'", ImageView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    target.mRcyCoinlist = Utils.findRequiredViewAsType(source, R.id.rcy_coin_list, "field 'mRcyCoinlist'", XRecyclerView.class);
    target.mTvPNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvPNumber'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mIvIsVisible = Utils.findRequiredViewAsType(source, R.id.iv_isvisible, "field 'mIvIsVisible'", ImageView.class);
    target.mTvHotCipher = Utils.findRequiredViewAsType(source, R.id.tv_hotcipher_wallet, "field 'mTvHotCipher'", TextView.class);
    // ll_add_asset is both a field and a click target, so it is looked up once, cast into
    // mLlAddAsset and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_add_asset, "field 'mLlAddAsset' and method 'onClick'");
    target.mLlAddAsset = Utils.castView(view, R.id.ll_add_asset, "field 'mLlAddAsset'", LinearLayout.class);
    llAddAssetView = view;
    // The debouncing listener ignores rapid repeat taps, then calls onClick with the tapped view
    // so its id chooses the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTron = Utils.findRequiredViewAsType(source, R.id.ll_tron, "field 'mLlTron'", LinearLayout.class);
    // The remaining click-only ids have no field. Only the view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet_more, "method 'onClick'");
    ivWalletMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_payment, "method 'onClick'");
    llReceivePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_total, "method 'onClick'");
    rlTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_bandwidth and rl_energy end in one shared branch of onClick, but each still gets its own
    // listener here.
    view = Utils.findRequiredView(source, R.id.rl_bandwidth, "method 'onClick'");
    rlBandwidthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_energy, "method 'onClick'");
    rlEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field before any other work makes every later
    // unbind throw.
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBar = null;
    target.mRlWalletName = null;
    target.mTvAssetList = null;
    target.mTvTotalAssets = null;
    target.mTvWalletName = null;
    target.mIvWalletIcon = null;
    target.flState = null;
    target.mRcyCoinlist = null;
    target.mTvPNumber = null;
    target.mTvUnit = null;
    target.mIvIsVisible = null;
    target.mTvHotCipher = null;
    target.mLlAddAsset = null;
    target.mLlTron = null;

    // Each listener captures the fragment, so clearing the listeners stops the views from holding
    // it after unbind.
    llAddAssetView.setOnClickListener(null);
    llAddAssetView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivWalletMoreView.setOnClickListener(null);
    ivWalletMoreView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    llReceivePaymentView.setOnClickListener(null);
    llReceivePaymentView = null;
    rlTotalView.setOnClickListener(null);
    rlTotalView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlBandwidthView.setOnClickListener(null);
    rlBandwidthView = null;
    rlEnergyView.setOnClickListener(null);
    rlEnergyView = null;
  }
}
