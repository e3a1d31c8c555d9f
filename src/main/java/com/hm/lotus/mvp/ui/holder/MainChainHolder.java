/*
 * Shows one coin of a chain list with its icon in the selected state and its name; unlike the left
 * coin list it has no unselected look.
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

public class MainChainHolder extends BaseRecyclerHolder {

    @BindView(R.id.ll_top_back)
    LinearLayout mLlTopBack;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_coin_name)
    TextView mTvCoinName;
    private Context context;

    public MainChainHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(List<CurrencyEntity> data, int position) {
        // Selected is set to true on every bind, so each row draws as chosen whatever its
        // position.
        mIvIcon.setSelected(true);
        mIvIcon.setImageResource(data.get(position).getSelectedimageid());
        TextUtil.setText(mTvCoinName, data.get(position).getCoinname());
    }
}
