/*
 * Binds the transfer screen's views into fields of InitiateTransferActivity and sends clicks on
 * the next button, back icon and paste icon to the activity's single onclick method through
 * debouncing listeners. The constructor looks up each view by id under a root view, and unbind
 * reverses that work by nulling the fields and detaching the listeners. unbind can run only once,
 * because it clears the target reference and a second call throws.
 */
package com.hm.lotus.mvp.ui.activity.wallet.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundRelativeLayout;
import com.hm.lotus.view.shape.RoundTextView;

public class InitiateTransferActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private InitiateTransferActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners later.
   */
  private View tvNextView;
  private View ivBackView;
  private View ivPasteView;

  public InitiateTransferActivity_ViewBinding(InitiateTransferActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InitiateTransferActivity_ViewBinding(InitiateTransferActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGas = Utils.findRequiredViewAsType(source, R.id.tv_gas, "field 'mTvGas'", TextView.class);
    target.mTvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'mTvAssets'", TextView.class);
    target.mWalletAddress = Utils.findRequiredViewAsType(source, R.id.et_wallet_address, "field 'mWalletAddress'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_transfer_amount, "field 'mEtAmount'", EditText.class);
    target.mRcyGas = Utils.findRequiredViewAsType(source, R.id.rcy_gas, "field 'mRcyGas'", RecyclerView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // really is a RoundTextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onclick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", RoundTextView.class);
    tvNextView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap on next does
    // not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRlfee2 = Utils.findRequiredViewAsType(source, R.id.ll_fee2, "field 'mRlfee2'", RoundRelativeLayout.class);
    target.mLlfee1 = Utils.findRequiredViewAsType(source, R.id.ll_fee1, "field 'mLlfee1'", LinearLayout.class);
    // Back and paste get no field, only a click binding, so onclick must tell them apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paste, "method 'onclick'");
    ivPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitiateTransferActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the view references already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvGas = null;
    target.mTvAssets = null;
    target.mWalletAddress = null;
    target.mEtAmount = null;
    target.mRcyGas = null;
    target.mTvNext = null;
    target.mRlfee2 = null;
    target.mLlfee1 = null;

    // Removing the listeners drops the anonymous classes, which still hold the activity through
    // the captured target.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPasteView.setOnClickListener(null);
    ivPasteView = null;
  }
}
