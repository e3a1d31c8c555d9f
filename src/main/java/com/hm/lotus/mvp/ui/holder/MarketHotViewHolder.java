/*
 * Shows a DappHotListEntity's logo and title and, on tap, asks the user to accept a disclaimer
 * dialog before opening the entry's page in MarketWebActivity.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.ui.activity.market.MarketWebActivity;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.TextUtil;
import com.jess.arms.base.BaseHolder;

public class MarketHotViewHolder extends BaseHolder<DappHotListEntity> {

    @BindView(R.id.iv_dappicon)
    ImageView mIvDappIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private Context context;
    /**
     * Holds the dialog from the latest tap; each tap replaces it with a new one.
     */
    private CurrencyDialog currencyDialog;

    public MarketHotViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    public void setData(DappHotListEntity data, int position) {
        GlideUtil.create().loadNormalMarketPic(context, data.getLogo(), mIvDappIcon);
        TextUtil.setText(mTvName, data.getTitle());
        itemView.setOnClickListener(v -> {
            // A new dialog is built on each tap and configured after show() with type 3, the
            // disclaimer text and two colour resources.
            currencyDialog = new CurrencyDialog(context);
            currencyDialog.show();
            currencyDialog.setType(3);
            currencyDialog.setSmallTitleText(context.getString(R.string.disclaimer_content));
            currencyDialog.setTextColor(R.color.color_99, R.color.color_02);
            currencyDialog.setOnClickCallback(result -> {
                // Only result 1 opens the page; any other result does nothing here.
                if (result == 1) {
                    // The page receives the title, URL, the entity's is_collect and ch values, and
                    // false.
                    MarketWebActivity.start(context, data.getTitle(), data.getUrl(), data.getIs_collect(), data.getCh(), false);
                }
            });
        });
    }
}
