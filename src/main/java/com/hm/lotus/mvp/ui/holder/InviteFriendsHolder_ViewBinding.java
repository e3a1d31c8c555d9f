/*
 * Binds the five views of an invite ranking row (rank text, rank image, email, amount and count)
 * by id onto the InviteFriendsHolder fields, and unbind() sets them back to null, allowing this
 * only once.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.lotus.R;

public class InviteFriendsHolder_ViewBinding implements Unbinder {
  private InviteFriendsHolder target;

  public InviteFriendsHolder_ViewBinding(InviteFriendsHolder target, View source) {
    this.target = target;

    // The view with id tv_rank goes to the field mTvRanking; the string argument names that field
    // in the error raised when the id is missing.
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRanking'", TextView.class);
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendsHolder target = this.target;
    // Clearing target before the fields makes any later unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRanking = null;
    target.mIvRank = null;
    target.mTvPhone = null;
    target.mTvMoney = null;
    target.mTvNum = null;
  }
}
