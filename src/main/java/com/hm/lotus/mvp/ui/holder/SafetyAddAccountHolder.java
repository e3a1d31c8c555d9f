/*
 * Shows one selectable safety account type as an icon and a title. The row whose position equals
 * the selectPosition passed in by the caller is highlighted. The icon resource and title come from
 * the entity at that position.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.SafetyTypeEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.view.shape.RoundLinearLayout;

import java.util.List;

public class SafetyAddAccountHolder extends BaseRecyclerHolder {

    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_content)
    RoundLinearLayout mLlcontent;

    private Context context;

    public SafetyAddAccountHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(List<SafetyTypeEntity> datas, int position,int selectPosition) {
        mIvImg.setImageResource(datas.get(position).getImg());
        TextUtil.setText(mTvName,datas.get(position).getTitle());
        // A selectPosition that matches no index, such as -1, highlights no row. Both branches set
        // selection, background and text color, so a recycled holder never keeps a previous
        // highlight.
        if(position==selectPosition){
            mIvImg.setSelected(true);
            mLlcontent.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_02));
            mTvName.setTextColor(context.getResources().getColor(R.color.color_white_ffffff));
        }else{
            mIvImg.setSelected(false);
            mLlcontent.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_f4));
            mTvName.setTextColor(context.getResources().getColor(R.color.color_cc));
        }
    }
}
