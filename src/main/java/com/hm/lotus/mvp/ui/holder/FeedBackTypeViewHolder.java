/*
 * Shows one feedback type name and marks the chosen one by disabling its text view. The chosen
 * index is kept by FeedBackTypeAdapter rather than by the holder.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.FeedBackTypeEntity;
import com.hm.lotus.mvp.ui.adapter.FeedBackTypeAdapter;
import com.hm.lotus.util.TextUtil;
import com.jess.arms.base.BaseHolder;

public class FeedBackTypeViewHolder extends BaseHolder<FeedBackTypeEntity> {


    @BindView(R.id.tv_content)
    TextView tvContent;
    private Context mContext;
    FeedBackTypeAdapter mFeedBackTypeAdapter;
    public FeedBackTypeViewHolder(View itemView,FeedBackTypeAdapter adapter) {
        super(itemView);
        mContext = itemView.getContext();
        mFeedBackTypeAdapter = adapter;
    }

    @Override
    public void setData(FeedBackTypeEntity data, int position) {
        // A null entity leaves the row's text, enabled state and listener as they were from the
        // last bind.
        if(data!=null){
            TextUtil.setText(tvContent,data.getName());
            if(mFeedBackTypeAdapter.getSeclectIndex() == position){
                tvContent.setEnabled(false);
            }else {
                tvContent.setEnabled(true);
            }
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is handed to the adapter, which owns the
                    // selection; this holder only reads it back through getSeclectIndex.
                    mFeedBackTypeAdapter.setSelectIndex(position);
                }
            });

        }

    }
}
