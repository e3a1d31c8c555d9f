/*
 * Shows RankingEntity.ListDTO rows with the item_invite_list layout. Each InviteFriendsHolder gets
 * the whole list and its position.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.RankingEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.InviteFriendsHolder;

public class InviteFriendsAdapter extends BaseRecyclerAdapter<RankingEntity.ListDTO> {


  /**
   * The cast holds because only InviteFriendsHolder is ever created.
   */
  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {
    ((InviteFriendsHolder) holder).setData(mDatas, position);
  }

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new InviteFriendsHolder(view);
  }

  @Override
  protected int getLayoutId(int viewType) {
    return R.layout.item_invite_list;
  }
}
