/*
 * Lists SecInfoEntity search results. Each row's holder gets the list, its position and the text
 * that was searched for.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.SearchSafetyHolder;

import java.util.List;

public class SearchAdapter extends BaseRecyclerAdapter<SecInfoEntity> {
    private String mSearchText = "";

    public SearchAdapter() {
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((SearchSafetyHolder) holder).setData(mDatas, position, mSearchText);
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new SearchSafetyHolder(view);
    }

    /**
     * Replaces the list and the query in one call, so rows are bound against the query that
     * produced them. The list reference is kept, not copied.
     */
    public void setData(List<SecInfoEntity> data, String searchText) {
        mDatas = data;
        mSearchText = searchText;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_safety_management_search;
    }
}
