/*
 * Shows sign-in rule rows in two styles chosen per item. Entries whose isIslook flag is true use
 * the seven-day layout and SignInSevenHolder. All others use the normal layout and
 * SignInRulesHolder.
 */
package com.hm.lotus.mvp.ui.adapter;

import android.view.View;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.SignInRulesEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.holder.SignInRulesHolder;
import com.hm.lotus.mvp.ui.holder.SignInSevenHolder;

public class SignInRulesAdapter extends BaseRecyclerAdapter<SignInRulesEntity> {
    //    正常
    private final int ITEM_TYPE_NORMAL = 0;
    //    签到七天
    private final int ITEM_TYPE_SEVEN = 1;

    public SignInRulesAdapter() {
    }

    @Override
    public BaseRecyclerHolder getCreateViewHolder(View view, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            return new SignInRulesHolder(view);
        } else {
            return new SignInSevenHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The flag is read for each position, so changing an entry's flag and refreshing switches
        // that row's layout.
        if (mDatas.get(position).isIslook()) {
            return ITEM_TYPE_SEVEN;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void getHolder(BaseRecyclerHolder holder, int position) {
        // The view type is recomputed from the data rather than read from the holder's class. The
        // entry's flag must therefore match the one used when the holder was created, or the cast
        // fails.
        if (getItemViewType(position) == ITEM_TYPE_NORMAL) {

            ((SignInRulesHolder) holder).setData(mDatas.get(position), position);

        } else {
            ((SignInSevenHolder) holder).setData(mDatas.get(position), position);

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Both ids must match getCreateViewHolder: 0 pairs with item_sign_in and 1 with
        // item_sign_in_seven.
        if (viewType == ITEM_TYPE_NORMAL) {

            return R.layout.item_sign_in;
        } else {

            return R.layout.item_sign_in_seven;
        }
    }


}
