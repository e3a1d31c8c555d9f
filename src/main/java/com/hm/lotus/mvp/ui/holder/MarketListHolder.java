/*
 * Fills a dapp list row from a list and an index with logo, title and profile text, and on tap
 * shows the same disclaimer dialog as the hot list before opening the entry in MarketWebActivity.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.ui.activity.market.MarketWebActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.view.RatioImageView;

import java.util.List;

public class MarketListHolder extends BaseRecyclerHolder {

    @BindView(R.id.iv_dappicon)
    RatioImageView mIvDappIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Replaced by a fresh dialog on each tap.
     */
    private CurrencyDialog currencyDialog;
    private Context context;

    public MarketListHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(List<DappListEntity.DataDTO> data, int position) {

        // Each value is read through data.get(position), so position must be a valid index into
        // data.
        GlideUtil.create().loadNormalMarketPic(context, data.get(position).getLogo(), mIvDappIcon);
        TextUtil.setText(mTvTitle, data.get(position).getTitle());
        TextUtil.setText(mTvContent, data.get(position).getProfile());

        // The listener keeps the list and the position rather than the entry, so the page opened
        // is for whatever entry sits at that index when the user confirms.
        itemView.setOnClickListener(v -> {
            currencyDialog = new CurrencyDialog(context);
            currencyDialog.show();
            currencyDialog.setType(3);
            currencyDialog.setSmallTitleText(context.getString(R.string.disclaimer_content));
            currencyDialog.setTextColor(R.color.color_99, R.color.color_02);
            currencyDialog.setOnClickCallback(result -> {
                if (result == 1) {
                    MarketWebActivity.start(context, data.get(position).getTitle(), data.get(position).getUrl(), data.get(position).getIs_collect(), data.get(position).getCh(), false);
                }
            });
        });
    }
}
