/*
 * Shows CurrencyEntity items in item_left_coin rows and tracks one selected position. Each
 * LeftCoinListViewHolder gets the list, its position and that selection so it can highlight
 * itself.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.CurrencyEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.LeftCoinListViewHolder;

import java.util.List;

public class LeftCoinListAdapter extends BaseRecyclerAdapter<CurrencyEntity> {
  /**
   * -1 means none selected; the constructor always overwrites it.
   */
  private int mSelectorPosition=-1;
  private Context mContext;
  public LeftCoinListAdapter(List<CurrencyEntity> mDatas,Context context,int selectorPosition) {
    super(mDatas);
    this.mContext = context;
    this.mSelectorPosition=selectorPosition;
  }

  /**
   * A full redraw is needed so the previously highlighted row is repainted as unselected.
   */
  public void setSelectorPosition(int selectorPosition){
    this.mSelectorPosition = selectorPosition;
    notifyDataSetChanged();
  }

  /**
   * Returns the position last set, which may be -1.
   */
  public int getSelectorPosition(){
    return mSelectorPosition;
  }



  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new LeftCoinListViewHolder(view);
  }

  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {
    ((LeftCoinListViewHolder)holder).setData(mDatas,position,mSelectorPosition);
  }


  @Override
  protected int getLayoutId(int viewType) {
    return R.layout.item_left_coin;
  }
}
