/*
 * Shows one blockchain image loaded through GlideUtil and makes it open ShowWebViewActivity on the
 * item's url.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.BlockChainEntity;
import com.hm.lotus.mvp.ui.activity.user.webview.ShowWebViewActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.GlideUtil;

import java.util.List;

public class BlockChainHolder extends BaseRecyclerHolder {

    @BindView(R.id.iv_blockchain)
    ImageView mIvBlockChain;//区块链
    private Context context;

    public BlockChainHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * symbol is appended straight to the url with no separator, so url "a/" and symbol "ETH" give
     * "a/ETH".
     */
    public void setData(List<BlockChainEntity> datas, int position,String symbol) {
        GlideUtil.create().loadNormalPlaceholderMapPic(context, datas.get(position).getImage(), mIvBlockChain);
        // The item is read from datas again when tapped, not at bind time.
        mIvBlockChain.setOnClickListener(v -> {
            ShowWebViewActivity.start(context, false, 3, "", datas.get(position).getUrl()+symbol);
        });
    }
}
