/*
 * Binds BlockChainEntity rows to item_blockchain through BlockChainHolder, passing each row the
 * whole list, its position and a hash that is fixed when the adapter is built.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.BlockChainEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.BlockChainHolder;

public class
BlockChainAdapter extends BaseRecyclerAdapter<BlockChainEntity> {

  /**
   * There is no setter, so every row sees the same hash for the adapter's lifetime.
   */
  private String hash;
  public BlockChainAdapter(String hash) {
    this.hash=hash;
  }
  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {

    ((BlockChainHolder) holder).setData(mDatas, position , hash);

  }

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new BlockChainHolder(view);
  }

  @Override
  protected int getLayoutId(int viewType) {
    return R.layout.item_blockchain;
  }
}
