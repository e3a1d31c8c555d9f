/*
 * Shows SecInfoEntity records in item_management_list rows, one ManagementListHolder per record.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.ManagementListHolder;

import java.util.List;

public class ManagementListAdapter extends BaseRecyclerAdapter<SecInfoEntity> {

  public ManagementListAdapter(List<SecInfoEntity> mDatas) {
    super(mDatas);
  }

  /**
   * Unlike the sibling adapters, the holder gets only its own item, not the list or position, so
   * it cannot look at neighbouring rows.
   */
  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {
    ((ManagementListHolder)holder).setData(mDatas.get(position));
  }

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new ManagementListHolder(view);
  }

  @Override
  protected int getLayoutId(int viewType) {
    return R.layout.item_management_list;
  }
}
