/*
 * Fills one row of an invite ranking from a list and an index with rank number, email, amount and
 * count, and for the first three places swaps the rank number for a drawable chosen by place.
 */
package com.hm.lotus.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.RankingEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.TextUtil;

import java.util.List;

public class InviteFriendsHolder extends BaseRecyclerHolder {
    @BindView(R.id.tv_rank)
    TextView mTvRanking;
    @BindView(R.id.iv_rank)
    ImageView mIvRank;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    public InviteFriendsHolder(View itemView) {
        super(itemView);
    }

    public void setData(List<RankingEntity.ListDTO> data , int position) {
        // The shown rank is the zero-based index plus one, so position 4 reads "5".
        TextUtil.setText(mTvRanking, position + 1 + "");
        TextUtil.setText(mTvPhone, data.get(position).getEmail());
        // intValue() keeps only the integer part of the amount before it is shown.
        TextUtil.setText(mTvMoney, data.get(position).getLwt().intValue());
        TextUtil.setText(mTvNum, data.get(position).getNum() + "");
        // Every branch sets the visibility of both views, because a recycled holder may still show
        // the other view from its previous row.
        if (position == 0) {
            mTvRanking.setVisibility(View.GONE);
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageResource(R.drawable.invite_first);
        } else if (position == 1) {
            mTvRanking.setVisibility(View.GONE);
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageResource(R.drawable.invite_two);
        } else if (position == 2) {
            mTvRanking.setVisibility(View.GONE);
            mIvRank.setVisibility(View.VISIBLE);
            mIvRank.setImageResource(R.drawable.invite_three);
        } else {
            mTvRanking.setVisibility(View.VISIBLE);
            mIvRank.setVisibility(View.GONE);
        }
    }
}
