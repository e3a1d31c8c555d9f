/*
 * DefaultAdapter over DappHotListEntity items in item_market_hot rows. Data can be replaced as a
 * whole or cleared, and each change redraws the list.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.ui.holder.MarketHotViewHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class MarketHotAdapter extends DefaultAdapter<DappHotListEntity> {

  public MarketHotAdapter(List<DappHotListEntity> infos) {
    super(infos);
  }

  /**
   * A null list is skipped, so the old rows stay visible.
   */
  public void setDatas(List<DappHotListEntity> infos) {
    if (infos != null) {
      this.mInfos = infos;
      notifyDataSetChanged();
    }
  }

  /**
   * Clears the current list in place, which is the same object last passed in.
   */
  public void clearData() {
    mInfos.clear();
    notifyDataSetChanged();
  }

  @Override
  public BaseHolder getHolder(View view, int position) {
    return new MarketHotViewHolder(view);
  }

  /**
   * Ids are just positions, so an item's id changes whenever rows shift.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getLayoutId(int position) {
    return R.layout.item_market_hot;
  }

}
