/*
 * Connects InviteFriendsActivity's fields and taps to its layout. The constructor looks up each
 * view by id under the given root, assigns the ten view fields, and attaches a click listener to
 * five views that all forward to the activity's onclick. Those five views are also kept in private
 * fields, so unbind can detach their listeners after nulling the activity's fields. A binding can
 * be unbound once; a second unbind throws.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private InviteFriendsActivity target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that error.
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    // tv_finish serves both a field and a click handler, so it is found once, cast for the field,
    // and kept for its listener.
    View viewTvFinish = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvRight' and method 'onclick'");
    target.mTvRight = Utils.castView(viewTvFinish, R.id.tv_finish, "field 'mTvRight'", TextView.class);
    viewTvFinish_1 = viewTvFinish;
    // ButterKnife's DebouncingOnClickListener suppresses closely repeated clicks before calling
    // doClick, which passes the clicked view to onclick.
    viewTvFinish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'mTvEmptyData'", TextView.class);
    target.mTvTotalBinding = Utils.findRequiredViewAsType(source, R.id.tv_total_binding, "field 'mTvTotalBinding'", TextView.class);
    target.mTvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'mTvTotalReward'", TextView.class);
    target.mTvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'mTvCommission'", TextBannerView.class);
    target.mRcyRanking = Utils.findRequiredViewAsType(source, R.id.rcy_ranking, "field 'mRcyRanking'", RecyclerView.class);
    View viewTvMyInvitationCode = Utils.findRequiredView(source, R.id.tv_my_invitation_code, "field 'mMyCode' and method 'onclick'");
    target.mMyCode = Utils.castView(viewTvMyInvitationCode, R.id.tv_my_invitation_code, "field 'mMyCode'", TextView.class);
    viewTvMyInvitationCode_2 = viewTvMyInvitationCode;
    viewTvMyInvitationCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mViewSpacing = Utils.findRequiredView(source, R.id.view_spacing, "field 'mViewSpacing'");
    target.flState = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flState'", FrameLayout.class);
    // iv_back has no field in the activity, only a listener, so the looked-up view is kept just
    // for unbind.
    View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    viewIvBack_3 = ivBack;
    ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    View tvCheckDetails = Utils.findRequiredView(source, R.id.tv_check_details, "method 'onclick'");
    viewTvCheckDetails_4 = tvCheckDetails;
    tvCheckDetails.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    View tvInviteFriend = Utils.findRequiredView(source, R.id.tv_invite_friend, "method 'onclick'");
    viewTvInviteFriend_5 = tvInviteFriend;
    tvInviteFriend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Clearing target first means any later unbind call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvRight = null;
    target.mTvEmptyData = null;
    target.mTvTotalBinding = null;
    target.mTvTotalReward = null;
    target.mTvCommission = null;
    target.mRcyRanking = null;
    target.mMyCode = null;
    target.mViewSpacing = null;
    target.flState = null;

    // Each anonymous listener holds the activity through the captured target, so detaching them
    // drops those references.
    viewTvFinish_1.setOnClickListener(null);
    viewTvFinish_1 = null;
    viewTvMyInvitationCode_2.setOnClickListener(null);
    viewTvMyInvitationCode_2 = null;
    viewIvBack_3.setOnClickListener(null);
    viewIvBack_3 = null;
    viewTvCheckDetails_4.setOnClickListener(null);
    viewTvCheckDetails_4 = null;
    viewTvInviteFriend_5.setOnClickListener(null);
    viewTvInviteFriend_5 = null;
  }

  /**
   * Views kept only so unbind can remove their click listeners; numbered in the order they were
   * bound.
   */
  private View viewTvFinish_1;

  private View viewTvMyInvitationCode_2;

  private View viewIvBack_3;

  private View viewTvCheckDetails_4;

  private View viewTvInviteFriend_5;
}
