/*
 * Lists AddAssetListEntity rows in the item_add_asset_list layout, one AddAssetHolder per row.
 * Each row receives the whole list and its position, plus an address, currency, currency
 * abbreviation and a visibility flag that are fixed when the adapter is built.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.AddAssetHolder;

import java.util.List;

public class AddAssetAdapter extends BaseRecyclerAdapter<AddAssetListEntity> {

  private String address;
  private String currency;
  private String currencyABB;
  /**
   * Passed unchanged to every row; the holder decides what it shows or hides.
   */
  private boolean isvisible;

  public AddAssetAdapter(List<AddAssetListEntity> mDatas, String address, String currency,
      String currencyABB, boolean isvisible) {
    super(mDatas);
    this.address = address;
    this.currency = currency;
    this.currencyABB = currencyABB;
    this.isvisible = isvisible;
  }

  /**
   * The cast holds because getCreateViewHolder only ever builds AddAssetHolder.
   */
  @Override
  public void getHolder(BaseRecyclerHolder holder, int position) {

    ((AddAssetHolder) holder).setData(mDatas, position, address, currency,
        currencyABB, isvisible);
  }

  @Override
  public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
    return new AddAssetHolder(view);
  }

  /**
   * Empties the backing list in place and redraws everything, so all rows disappear at once.
   */
  public void clear() {
    this.mDatas.clear();
    notifyDataSetChanged();
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_add_asset_list;
  }

}
