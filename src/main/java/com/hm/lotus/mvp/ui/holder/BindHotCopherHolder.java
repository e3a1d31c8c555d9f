/*
 * Binds one step of a vertical timeline: the name text plus the connector lines above and below
 * the dot, chosen from the row's place in the list.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.TimelineEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.TextUtil;

import java.util.List;

public class BindHotCopherHolder extends BaseRecyclerHolder {

    @BindView(R.id.tv_name)
    TextView mTvHotCopher;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.ll_line)
    LinearLayout mLlline;//圆点上下线

    private Context mContext;

    public BindHotCopherHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public void setData(List<TimelineEntity> datas, int position) {
        // The last-row test runs first, so in a one-item list position 0 takes this branch. The
        // line above is shown, the line below is kept invisible so it still takes space, and
        // ll_line is removed.
        if (position == datas.size() - 1) {
            mLine1.setVisibility(View.VISIBLE);
            mLine2.setVisibility(View.INVISIBLE);
            mLlline.setVisibility(View.GONE);
        } else if (position == 0) {
            mLine1.setVisibility(View.INVISIBLE);
            mLine2.setVisibility(View.VISIBLE);
            mLlline.setVisibility(View.VISIBLE);
        } else {
            mLine1.setVisibility(View.VISIBLE);
            mLine2.setVisibility(View.VISIBLE);
            mLlline.setVisibility(View.VISIBLE);
        }
        TextUtil.setText(mTvHotCopher, datas.get(position).getName());
    }
}
