/*
 * Binds one row of a coin selection list: a selected or unselected marker, the coin logo, its
 * symbol and a starred form of its account address. Tapping the marker sends either typeremove or
 * typeset for the entity's token through RequestUtil. Which one is sent depends on the entity's
 * current selected flag. A response with code 200 posts an AssetEvent on the default EventBus. The
 * holder never changes the entity's flag itself, so the row's look changes only when setData runs
 * again with new data.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.event.AssetEvent;
import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.request.RequestUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAssetHolder extends BaseRecyclerHolder {

    @BindView(R.id.iv_asset_selected)
    ImageView mIvAssetSelected;
    @BindView(R.id.iv_coin_logo)
    ImageView mIvCoinLogo;
    @BindView(R.id.tv_coin_name)
    TextView mTvCoinName;
    @BindView(R.id.tv_coin_address)
    TextView mTvCoinAddress;
    @BindView(R.id.iv_coin_more)
    ImageView mIvCoinMore;
    @BindView(R.id.view_line)
    View mViewLine;

    private Context context;

    public AddAssetHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * str names the one symbol whose row cannot be toggled; assetMore only matters for rows that
     * are already selected.
     */
    public void setData(List<AddAssetListEntity> list, int position, String type, String user_id, String str, boolean assetMore) {
        AddAssetListEntity entity = list.get(position);
        if (entity.getSelected() == true) {
            //已选择
            mIvAssetSelected.setImageResource(R.drawable.coin_selected);
            mIvCoinMore.setVisibility(assetMore ? View.VISIBLE : View.GONE);

        } else {
            //未选择
            mIvAssetSelected.setImageResource(R.drawable.coin_unselected);
            mIvCoinMore.setVisibility(View.GONE);
        }
        GlideUtil.create().loadNormalArtworkPic(context, entity.getLogo(), mIvCoinLogo);
        TextUtil.setText(mTvCoinName, entity.getSymbol());
        TextUtil.setText(mTvCoinAddress, VerifyUtil.getStarString(entity.getAccount_address(), 10, 10));
        //点击选择
        mIvAssetSelected.setOnClickListener(v -> {
            // TextUtils.equals treats two nulls as equal, so when str is null a row whose symbol
            // is also null cannot be toggled either.
            if(TextUtils.equals(str,entity.getSymbol())){
                return;//已被选择的货币不允许取消
            }
            if (entity.getSelected() == true) {
                RequestUtil.create().typeremove(user_id, entity.getToken(), type, data -> {
                    // A null response or any other code posts nothing, leaving the row exactly as
                    // it was.
                    if (data != null && data.getCode() == 200) {
                        EventBus.getDefault().post(new AssetEvent());
                    }
                });
            } else {
                RequestUtil.create().typeset(user_id, entity.getToken(), type, data -> {
                    if (data != null && data.getCode() == 200) {
                        EventBus.getDefault().post(new AssetEvent());
                    }
                });
            }
        });
    }
}
