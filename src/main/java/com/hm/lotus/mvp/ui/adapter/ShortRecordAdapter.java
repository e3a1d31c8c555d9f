/*
 * Shows strings in one of two row styles chosen once at construction. Type 1 gives the list layout
 * and ShortRecordHolder for every row. Any other value gives the dialog layout and
 * DialogShortRecordHolder.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.DialogShortRecordHolder;
import com.hm.lotus.mvp.ui.holder.ShortRecordHolder;

public class ShortRecordAdapter extends BaseRecyclerAdapter<String> {
    /**
     * These view-type ids are shared by getItemViewType, getCreateViewHolder and getLayoutId, and
     * all three must agree on them.
     */
    private final int ITEM_SHORT_LIST = 0;
    private final int ITEM_SHORT_DIALOG = 1;
    private int type;

    public ShortRecordAdapter(int type) {
        this.type = type;

    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // The holder's class follows from the view type chosen when it was created, so it selects
        // the matching bind.
        if (holder instanceof ShortRecordHolder) {
            ((ShortRecordHolder) holder).setData(mDatas.get(position), position);
        } else {
            ((DialogShortRecordHolder) holder).setData(mDatas.get(position), position);
        }
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        if (viewType == ITEM_SHORT_LIST) {
            return new ShortRecordHolder(view);
        } else {
            return new DialogShortRecordHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored. Constructor value 1 maps to view type 0 (ITEM_SHORT_LIST), and
        // a value such as 2 maps to view type 1.
        if (type == 1) {
            return ITEM_SHORT_LIST;
        } else {
            return ITEM_SHORT_DIALOG;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == ITEM_SHORT_LIST) {
            return R.layout.item_short_record;
        } else {
            return R.layout.item_short_record_dialog;
        }
    }
}
