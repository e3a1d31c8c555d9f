/*
 * Lists CoinListEntity.ListBean entries with the item_coin_list layout. Each CoinListHolder
 * receives the whole list and its own position.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.CoinListEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.CoinListHolder;

import java.util.List;

public class CoinListAdapter extends BaseRecyclerAdapter<CoinListEntity.ListBean> {


  public CoinListAdapter(List<CoinListEntity.ListBean> mDatas) {
    super(mDatas);
  }

  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {
    ((CoinListHolder) holder).setData(mDatas, position);
  }

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new CoinListHolder(view);
  }

  /**
   * Empties the list in place and redraws, so the view shows no rows until data is added back.
   */
  public void clear() {
    this.mDatas.clear();
    notifyDataSetChanged();
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_coin_list;
  }
}
