/*
 * Binds one coin row of a wallet list: logo, symbol, percent change, USD unit price, balance and
 * approximate USD total. The percent change also picks the rise or fall icon and the text color.
 * The divider below the row is hidden for the last item.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.CoinListEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.TextUtil;

import java.util.List;

public class CoinListHolder extends BaseRecyclerHolder {

    @BindView(R.id.ll_content)
    LinearLayout mLlcontent;
    @BindView(R.id.iv_coin)
    ImageView mIvCoin;
    @BindView(R.id.tv_coin_name)
    TextView mTvCoinName;
    @BindView(R.id.iv_amplitude)
    ImageView mIvAmplitude;
    @BindView(R.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R.id.tv_unit_price)
    TextView mTvUnitPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.view_line)
    View mViewLine;

    private Context context;

    public CoinListHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(List<CoinListEntity.ListBean> datas, int position) {
        CoinListEntity.ListBean entity = datas.get(position);
        // Only the final row drops its divider; with three items, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == datas.size() - 1) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        GlideUtil.create().loadNormalArtworkPic(context, entity.getLogo(), mIvCoin);
        TextUtil.setText(mTvCoinName, entity.getSymbol());
        TextUtil.setText(mTvPercentage, entity.getChange_percent() + "%");
        TextUtil.setText(mTvUnitPrice, "$" + entity.getPrice_USD());
        TextUtil.setText(mTvNum, entity.getBalance());
        TextUtil.setText(mTvTotalPrice, "≈ $" + entity.getBalance_USD());
        // A null change leaves icon and color untouched; otherwise the string must parse as a
        // double or parseDouble throws NumberFormatException.
        if (entity.getChange_percent() != null) {
            // Only a value above zero counts as a rise: "1.5" shows coin_rise with color_2c, while
            // "0" and "-2" both show coin_fall with color_fa7.
            if (Double.parseDouble(entity.getChange_percent()) > 0) {
                mIvAmplitude.setImageResource(R.drawable.coin_rise);
                mTvPercentage.setTextColor(context.getResources().getColor(R.color.color_2c));
            } else {
                mIvAmplitude.setImageResource(R.drawable.coin_fall);
                mTvPercentage.setTextColor(context.getResources().getColor(R.color.color_fa7));
            }
        }
    }

}
