/*
 * Lists coin records in two row styles chosen per record. A record whose type is 1 uses the record
 * layout and TransferRecordHolder, and any other type uses the history layout and
 * TransferHistoryHolder. The type given at construction is passed unchanged to both holders.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.TransferHistoryHolder;
import com.hm.lotus.mvp.ui.holder.TransferRecordHolder;

public class TransferHistoryAdapter extends BaseRecyclerAdapter<CoinRecordEntity> {
    //    过度信息
    private final int ITEM_TYPE_MESSAGE = 0;
    //    转账
    private final int ITEM_TYPE_TRANS = 1;
    /**
     * Fixed at construction and handed to every holder along with the list and position.
     */
    private int mType;

    public TransferHistoryAdapter(int Type) {
        mType = Type;
    }


    @Override
    public int getItemViewType(int position) {
        // A record with getType() 1 yields view type 0 (ITEM_TYPE_MESSAGE); a record with type 2
        // yields 1.
        if (mDatas.get(position).getType() == 1)
            return ITEM_TYPE_MESSAGE;
        return ITEM_TYPE_TRANS;
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        if (viewType == ITEM_TYPE_MESSAGE) {
            return new TransferRecordHolder(view);

        } else {
            return new TransferHistoryHolder(view);

        }

    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // The holder's class follows from the view type, so checking it selects the matching bind.
        if (holder instanceof TransferRecordHolder) {
            ((TransferRecordHolder) holder).setData(mDatas, position, mType);

        } else {
            ((TransferHistoryHolder) holder).setData(mDatas, position, mType);

        }
    }

    @Override
    protected int getLayoutId(int viewType) {

        if (viewType == ITEM_TYPE_MESSAGE) {
            return R.layout.item_transfer_record;
        } else {
            return R.layout.item_transfer_history;
        }
    }
}
