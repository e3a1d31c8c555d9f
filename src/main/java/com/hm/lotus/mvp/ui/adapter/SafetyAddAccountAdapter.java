/*
 * Lists SafetyTypeEntity choices. Every row's holder gets the currently selected index, so one
 * selection is tracked across the list.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.SafetyTypeEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.SafetyAddAccountHolder;

public class SafetyAddAccountAdapter extends BaseRecyclerAdapter<SafetyTypeEntity> {
    /**
     * Starts at -1, which matches no row index, until update is called.
     */
    private int selectpostion = -1;

    public SafetyAddAccountAdapter() {
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((SafetyAddAccountHolder) holder).setData(mDatas, position, selectpostion);
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new SafetyAddAccountHolder(view);
    }

    /**
     * A full refresh redraws both the previously selected row and the newly selected one.
     */
    public void update(int selectpostion) {
        this.selectpostion = selectpostion;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_safety_add_account;
    }

}
