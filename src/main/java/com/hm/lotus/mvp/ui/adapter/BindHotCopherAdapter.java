/*
 * Shows TimelineEntity items in one of two layouts, chosen by each item's isSelect flag. Both
 * layouts are bound by BindHotCopherHolder, which receives the whole list and the position.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.TimelineEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.BindHotCopherHolder;

public class BindHotCopherAdapter extends BaseRecyclerAdapter<TimelineEntity> {

  /**
   * View-type codes; the selected code must stay 0 to match the check in getLayoutId.
   */
  private final int ITEM_TYPE_SELECTED = 0;
  private final int ITEM_TYPE_UNSELECTED = 1;


  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {
    ((BindHotCopherHolder) holder).setData(mDatas, position);
  }

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new BindHotCopherHolder(view);
  }


  /**
   * For example, an item whose isSelect is true returns 0 and is inflated with
   * item_hotcopher_selected.
   */
  @Override
  public int getItemViewType(int position) {
    if (mDatas.get(position).isSelect()) {
      return ITEM_TYPE_SELECTED;
    } else {
      return ITEM_TYPE_UNSELECTED;
    }
  }

  @Override
  protected int getLayoutId(int viewType) {
    // Compares against the literal 0 rather than the constant, so any other type falls through to
    // the unselected layout.
    if (viewType == 0) {
      return R.layout.item_hotcopher_selected;
    }
    return R.layout.item_hotcopher_unselected;
  }
}
