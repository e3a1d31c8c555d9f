/*
 * Lists WalletEntity rows. Every row's holder gets the same current address along with the list
 * and position.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.RightCoinListViewHolder;

public class RightCoinListAdapter extends BaseRecyclerAdapter<WalletEntity> {
    private String mAddress;

    public RightCoinListAdapter(String address) {
        mAddress = address;
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((RightCoinListViewHolder) holder).setData(mDatas, position, mAddress);
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new RightCoinListViewHolder(view);
    }

    /**
     * A new address can affect any row, so the whole list is redrawn rather than one item.
     */
    public void update(String mAddress) {
        this.mAddress = mAddress;
        notifyDataSetChanged();
    }

    /**
     * Empties the base adapter's list in place, so a list shared with the caller is emptied too.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_right_coin;
    }
}
