/*
 * Binds one gas fee option row, drawing the option at index as chosen and the rest as plain.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.GasFeeEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;

import java.util.List;

public class GasFeeHolder extends BaseRecyclerHolder {

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_gwei)
    TextView mTvGwei;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private Context context;

    public GasFeeHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * The chosen row gets the bg_storke_02_1px_corner10 background and color_02 text; others get
     * no background and color_99. A recycled row therefore always loses an earlier highlight.
     */
    public void setData(List<GasFeeEntity> datas, int position, int index) {
        if (position==index){
            mRlContent.setBackground(context.getDrawable(R.drawable.bg_storke_02_1px_corner10));
            // Context.getColor(int) needs API level 23 or higher.
            mTvStatus.setTextColor(context.getColor(R.color.color_02));
            mTvGwei.setTextColor(context.getColor(R.color.color_02));
            mTvTime.setTextColor(context.getColor(R.color.color_02));
        }else {
            mRlContent.setBackground(null);
            mTvStatus.setTextColor(context.getColor(R.color.color_99));
            mTvGwei.setTextColor(context.getColor(R.color.color_99));
            mTvTime.setTextColor(context.getColor(R.color.color_99));
        }
        mTvStatus.setText(datas.get(position).getStatus());
        // The gwei value gets " GWEI" appended, so 20 shows as "20 GWEI".
        mTvGwei.setText(datas.get(position).getGwei()+" GWEI");
    }
}
