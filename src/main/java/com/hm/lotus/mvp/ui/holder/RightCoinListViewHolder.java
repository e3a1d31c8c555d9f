/*
 * Renders one wallet row, styled as the current wallet when its address equals the walletAddress
 * passed in, and wires copy and manage buttons. setData reads the name, address and id from the
 * entity at the given position. The copy button hands the full address to SystemUtil.copyText. The
 * more button opens ManageWalletActivity with that wallet id and false. The context is taken once
 * from the item view in the constructor and reused for colors, drawables and clicks.
 */
package com.hm.lotus.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.activity.wallet.ManageWalletActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.view.shape.RoundRelativeLayout;

import java.util.List;

public class RightCoinListViewHolder extends BaseRecyclerHolder {

    @BindView(R.id.tv_wallet_name)
    TextView mTvWalletName;
    @BindView(R.id.tv_online)
    TextView mTvOnline;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_wallet_address)
    TextView mTvWalletAddress;
    @BindView(R.id.iv_copy)
    ImageView mIvCopy;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.rl_back)
    RoundRelativeLayout mRlBack;

    private Context mContext;


    public RightCoinListViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public void setData(List<WalletEntity> datas, int position, String walletAddress) {
        // TextUtils.equals treats two nulls as equal, so a null walletAddress matches a wallet
        // whose address is null. Both branches set the same six properties because holders are
        // recycled; leaving one out would carry the previous row's styling into this one.
        if(TextUtils.equals(walletAddress,datas.get(position).getWalletddress())){
            mRlBack.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_02));
            mTvWalletName.setTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
            mTvOnline.setVisibility(View.VISIBLE);
            mIvMore.setImageResource(R.drawable.step_white_more);
            mTvWalletAddress.setTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));
            mIvCopy.setImageResource(R.drawable.switch_white_wallet_copy);
        }else{
            mRlBack.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_e4));
            mTvOnline.setVisibility(View.GONE);
            mTvWalletName.setTextColor(mContext.getResources().getColor(R.color.color_af));
            mIvMore.setImageResource(R.drawable.step_gray_more);
            mIvCopy.setImageResource(R.drawable.switch_gray_wallet_copy);
            mTvWalletAddress.setTextColor(mContext.getResources().getColor(R.color.color_af));
        }
        TextUtil.setText(mTvWalletName, datas.get(position).getWalletname());
        // Only the displayed text goes through VerifyUtil.getStarString with 10 and 10; the copy
        // action below still uses the unchanged address.
        TextUtil.setText(mTvWalletAddress, VerifyUtil.getStarString(datas.get(position).getWalletddress(),10, 10));
        // Both listeners are replaced on every bind and capture datas and position. The Activity
        // cast requires the item view's context to be an Activity.
        mIvCopy.setOnClickListener(v -> {
            SystemUtil.copyText((Activity) mContext, datas.get(position).getWalletddress());
        });
        mIvMore.setOnClickListener(v -> {
            ManageWalletActivity.start(mContext,datas.get(position).getId(),false);
        });
    }

}
