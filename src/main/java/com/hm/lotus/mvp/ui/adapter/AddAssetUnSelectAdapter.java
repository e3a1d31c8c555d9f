/*
 * Shows AddAssetListEntity rows with the same item_add_asset_list layout and AddAssetHolder as the
 * selected-asset list. The address, currency, abbreviation and visibility flag are fixed at
 * construction and handed to each row together with the whole list and the row's position.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.AddAssetHolder;

import java.util.List;

public class AddAssetUnSelectAdapter extends BaseRecyclerAdapter<AddAssetListEntity> {

  private String address;
  private String currency;
  private String currencyABB;
  /**
   * No setter exists, so changing the flag means building a new adapter.
   */
  private boolean isvisible;

  public AddAssetUnSelectAdapter(List<AddAssetListEntity> mDatas, String address, String currency,
      String currencyABB, boolean isvisible) {
    super(mDatas);
    this.address = address;
    this.currency = currency;
    this.currencyABB = currencyABB;
    this.isvisible = isvisible;
  }

  /**
   * The cast relies on getCreateViewHolder always creating AddAssetHolder.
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
   * Clears the list the adapter draws from, then forces a full redraw.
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
