/*
 * Lists mnemonic words as plain strings, binding each MnemonicHolder from the full list and its
 * position. No constructor is declared, so only the base adapter's no-argument constructor runs.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.MnemonicHolder;

public class MnemonicAdapter extends BaseRecyclerAdapter<String> {
    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        ((MnemonicHolder) holder).setData(mDatas, position);
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        return new MnemonicHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_mnemonic;
    }
}
