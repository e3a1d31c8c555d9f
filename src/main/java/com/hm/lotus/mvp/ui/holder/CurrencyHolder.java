package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.CurrencyEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;

import java.util.List;

public class CurrencyHolder extends BaseRecyclerHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    private Context context;

    public CurrencyHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * index is compared with position. The icon resource id comes from the item at position; its
     * selector shows the selected state.
     */
    public void setData(List<CurrencyEntity> datas, int position,int index) {
        if (position==index){
            mIvIcon.setImageResource(datas.get(position).getSelectedimageid());
            mIvIcon.setSelected(true);
        }else {
            mIvIcon.setImageResource(datas.get(position).getSelectedimageid());
            mIvIcon.setSelected(false);
        }
    }
}
