/*
 * Binds each CurrencyEntity to an item_main_chain row through MainChainHolder, which receives the
 * whole list and its position.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.CurrencyEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.MainChainHolder;

/*
 * 主链导航
 */
public class MainChainAdapter extends BaseRecyclerAdapter<CurrencyEntity> {

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new MainChainHolder(view);
  }

  /**
   * The holder reads its own item from the list by position.
   */
  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {
    ((MainChainHolder) holder).setData(mDatas, position);
  }

  @Override
  protected int getLayoutId(int viewType) {
    return R.layout.item_main_chain;
  }
}
