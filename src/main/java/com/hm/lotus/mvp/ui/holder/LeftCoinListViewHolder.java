/*
 * Draws one coin in a left-hand coin list and marks it as chosen when its type equals the type
 * passed to setData. The chosen row gets the white background, color_33 name text and a selected
 * icon; other rows get the color_f1f3 background and color_af text.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.CurrencyEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.TextUtil;

import java.util.List;

public class LeftCoinListViewHolder extends BaseRecyclerHolder {

    private Context context;

    @BindView(R.id.ll_top_back)
    LinearLayout mLlTopBack;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_coin_name)
    TextView mTvCoinName;

    public LeftCoinListViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(List<CurrencyEntity> data, int position, int type) {
        // Both branches load the same image id from getSelectedimageid, so only the selected flag
        // and the colours tell the chosen row apart. Each property is set in both branches so a
        // reused row loses its earlier look.
        if (data.get(position).getType() == type) {
            mLlTopBack.setBackgroundColor(context.getResources().getColor(R.color.color_white_ffffff));
            mIvIcon.setImageResource(data.get(position).getSelectedimageid());
            mIvIcon.setSelected(true);
            mTvCoinName.setTextColor(context.getResources().getColor(R.color.color_33));
        } else {
            mIvIcon.setSelected(false);
            mLlTopBack.setBackgroundColor(context.getResources().getColor(R.color.color_f1f3));
            mIvIcon.setImageResource(data.get(position).getSelectedimageid());
            mTvCoinName.setTextColor(context.getResources().getColor(R.color.color_af));
        }
        TextUtil.setText(mTvCoinName, data.get(position).getCoinname());
    }
}
