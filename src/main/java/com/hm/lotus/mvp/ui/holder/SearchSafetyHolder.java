/*
 * Shows one search result title, styled using the search key, and opens its detail screen when the
 * row is tapped.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.mvp.ui.activity.safety.SafetyDetailActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.TextUtil;

import java.util.List;

public class SearchSafetyHolder extends BaseRecyclerHolder {

    private Context context;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    public SearchSafetyHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(List<SecInfoEntity> datas, int position, String key) {
        // TextUtil.setSearchText receives the context, the title, the key and the color_99
        // resource.
        TextUtil.setSearchText(context,mTvName,datas.get(position).getTitle(),key,R.color.color_99);
        // The listener is replaced on every bind. On tap it passes the entity at the captured
        // position to SafetyDetailActivity with false.
        mLlContent.setOnClickListener(v -> {
            SafetyDetailActivity.start(context,datas.get(position), false);
        });
    }
}
