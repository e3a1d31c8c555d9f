/*
 * Connects TronResourceActivity to its layout through ButterKnife. The constructor looks up each
 * required view and stores it in an activity field. Six clickable views (freeze, thaw, the two
 * checkboxes, submit and back) are wired through DebouncingOnClickListener to the activity's
 * single onclick method. This binding object keeps the target and those six views until unbind.
 * unbind then nulls every field and removes every listener, and it may run only once, since a
 * second call throws.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class TronResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how unbind detects
   * bindings that were already cleared.
   */
  private TronResourceActivity target;

  /**
   * Each of these six View fields holds a view that received a click listener, so unbind can
   * detach it; this one holds the back view, which has no field on the activity.
   */
  private View view2131427619;

  private View view2131428189;

  private View view2131428277;

  private View view2131427450;

  private View view2131427452;

  private View view2131428272;

  /**
   * The lookup root is the activity window's decor view, so the activity's layout must already be
   * set when this constructor runs.
   */
  public TronResourceActivity_ViewBinding(TronResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * description names the field or method involved.
   */
  public TronResourceActivity_ViewBinding(final TronResourceActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUsedBandWidth = Utils.findRequiredViewAsType(source, R.id.tv_used_bandwidth, "field 'mTvUsedBandWidth'", TextView.class);
    target.mTvTotalWidth = Utils.findRequiredViewAsType(source, R.id.tv_total_bandwidth, "field 'mTvTotalWidth'", TextView.class);
    target.mTvfrband = Utils.findRequiredViewAsType(source, R.id.tv_freeze_bandwidth, "field 'mTvfrband'", TextView.class);
    target.mTvFrEnergy = Utils.findRequiredViewAsType(source, R.id.tv_freeze_energy, "field 'mTvFrEnergy'", TextView.class);
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    target.mTvUsedEnergy = Utils.findRequiredViewAsType(source, R.id.tv_used_energy, "field 'mTvUsedEnergy'", TextView.class);
    target.mTvTotalEnergy = Utils.findRequiredViewAsType(source, R.id.tv_total_energy, "field 'mTvTotalEnergy'", TextView.class);
    // Fetching an untyped View first and casting it afterwards keeps the same instance for the
    // activity field, the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_freeze, "field 'mTvFreeze' and method 'onclick'");
    target.mTvFreeze = Utils.castView(view, R.id.tv_freeze, "field 'mTvFreeze'", TextView.class);
    view2131428189 = view;
    // Each anonymous listener captures the final target, so the activity stays reachable from the
    // view until the listener is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thaw, "field 'mTvThaw' and method 'onclick'");
    target.mTvThaw = Utils.castView(view, R.id.tv_thaw, "field 'mTvThaw'", TextView.class);
    view2131428277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvFreezeTime = Utils.findRequiredViewAsType(source, R.id.tv_freeze_time, "field 'mTvFreezeTime'", TextView.class);
    // The checkboxes go through the same click path as the buttons and call onclick with the
    // tapped view, not a check-change callback.
    view = Utils.findRequiredView(source, R.id.ck_bandwidth, "field 'ckBandWidth' and method 'onclick'");
    target.ckBandWidth = Utils.castView(view, R.id.ck_bandwidth, "field 'ckBandWidth'", CheckBox.class);
    view2131427450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_resource, "field 'ckResource' and method 'onclick'");
    target.ckResource = Utils.castView(view, R.id.ck_resource, "field 'ckResource'", CheckBox.class);
    view2131427452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'mTvAvailable'", TextView.class);
    target.mTransferAmount = Utils.findRequiredViewAsType(source, R.id.et_transfer_amount, "field 'mTransferAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131428272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mPgBandWidth = Utils.findRequiredViewAsType(source, R.id.pg_bandwidth, "field 'mPgBandWidth'", ProgressBar.class);
    target.mPgEnergy = Utils.findRequiredViewAsType(source, R.id.pg_energy, "field 'mPgEnergy'", ProgressBar.class);
    // The description names only a method, so this view fills no activity field and unbind has
    // only its listener to clear.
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
    // The target is copied to a local and nulled before anything else, so a repeated unbind fails
    // at the check instead of clearing fields twice.
    TronResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected after the binding is cleared, even if
    // the activity object lives on.
    target.mTvTitle = null;
    target.mTvUsedBandWidth = null;
    target.mTvTotalWidth = null;
    target.mTvfrband = null;
    target.mTvFrEnergy = null;
    target.flState = null;
    target.mTvUsedEnergy = null;
    target.mTvTotalEnergy = null;
    target.mTvFreeze = null;
    target.mTvThaw = null;
    target.mLlTop = null;
    target.mTvFreezeTime = null;
    target.ckBandWidth = null;
    target.ckResource = null;
    target.mTvAvailable = null;
    target.mTransferAmount = null;
    target.mTvSubmit = null;
    target.mPgBandWidth = null;
    target.mPgEnergy = null;

    // Listeners are detached because each one holds the activity through its captured target.
    view2131428189.setOnClickListener(null);
    view2131428189 = null;
    view2131428277.setOnClickListener(null);
    view2131428277 = null;
    view2131427450.setOnClickListener(null);
    view2131427450 = null;
    view2131427452.setOnClickListener(null);
    view2131427452 = null;
    view2131428272.setOnClickListener(null);
    view2131428272 = null;
    view2131427619.setOnClickListener(null);
    view2131427619 = null;
  }
}
