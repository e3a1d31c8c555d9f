/*
 * Lists WalletEntity rows. Each row's holder gets the list, its position, the current address and
 * a type fixed at construction.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.WalletListHolder;

public class WalletListAdapter extends BaseRecyclerAdapter<WalletEntity> {
    private String mAddress;
    private int type;

    public WalletListAdapter(String address, int type) {
        mAddress = address;
        this.type = type;
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((WalletListHolder) holder).setData(mDatas, position, mAddress, type);
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new WalletListHolder(view);
    }

    /**
     * Only the address can change after construction; a full refresh redraws every row with the
     * new one.
     */
    public void update(String mAddress) {
        this.mAddress = mAddress;
        notifyDataSetChanged();
    }

    /**
     * Empties the base adapter's list in place, which also empties a list shared with the caller.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_wallet_list;
    }
}
