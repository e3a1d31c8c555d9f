/*
 * Lists GasFeeEntity options in item_gas_fee rows and passes the selected position to each
 * GasFeeHolder so it can highlight the chosen fee.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.GasFeeEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.GasFeeHolder;

public class GasFeeAdapter extends BaseRecyclerAdapter<GasFeeEntity> {

  /**
   * Starts at 1, so the second option is highlighted before update is called.
   */
  private int selectpostion = 1;

  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {
    ((GasFeeHolder) holder).setData(mDatas, position, selectpostion);

  }

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new GasFeeHolder(view);
  }

  /**
   * Redraws all rows, so both the old and the new choice repaint.
   */
  public void update(int selectpostion) {
    this.selectpostion = selectpostion;
    notifyDataSetChanged();
  }

  @Override
  protected int getLayoutId(int viewType) {
    return R.layout.item_gas_fee;
  }

}
