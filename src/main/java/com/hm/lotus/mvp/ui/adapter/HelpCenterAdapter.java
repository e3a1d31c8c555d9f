/*
 * DefaultAdapter over HelpCenterEntity items, inflating item_help_center_list and binding each
 * item with HelpCenterHolder.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.HelpCenterEntity;
import com.hm.lotus.mvp.ui.holder.HelpCenterHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class HelpCenterAdapter extends DefaultAdapter<HelpCenterEntity> {

  public HelpCenterAdapter(List<HelpCenterEntity> infos) {
    super(infos);
  }

  /**
   * Null input is ignored and the current rows remain; otherwise the list is replaced and fully
   * redrawn.
   */
  public void setData(List<HelpCenterEntity> infos) {
    if (infos != null) {
      this.mInfos = infos;
      notifyDataSetChanged();
    }
  }

  @Override
  public BaseHolder<HelpCenterEntity> getHolder(View v, int viewType) {
    return new HelpCenterHolder(v);
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_help_center_list;
  }
}
