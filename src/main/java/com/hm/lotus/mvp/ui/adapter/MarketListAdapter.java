/*
 * Shows a list of DappListEntity.DataDTO rows in a RecyclerView through the base recycler adapter,
 * using one layout and one holder type for every row.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.MarketListHolder;

import java.util.List;

public class MarketListAdapter extends BaseRecyclerAdapter<DappListEntity.DataDTO> {

    public MarketListAdapter(List<DappListEntity.DataDTO> list) {
        super(list);

    }

    /**
     * Passes the whole list and the position to the holder, not the single item. The cast holds
     * only while getCreateViewHolder returns a MarketListHolder.
     */
    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((MarketListHolder) holder).setData(mDatas, position);
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new MarketListHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_market_list;
    }
}
