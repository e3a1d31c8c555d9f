/*
 * Lists system messages from MessageCenterEntity with one layout and one holder type, binding each
 * row from the full list and its position.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.MessageCenterEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.SystemInformationHolder;

public class SystemInformationAdapter extends BaseRecyclerAdapter<MessageCenterEntity.MessageBean> {

    public SystemInformationAdapter() {
    }


    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new SystemInformationHolder(view);
    }


    /**
     * The cast holds because getCreateViewHolder only returns SystemInformationHolder.
     */
    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((SystemInformationHolder) holder).setData(mDatas, position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_system_infomation;
    }
}
