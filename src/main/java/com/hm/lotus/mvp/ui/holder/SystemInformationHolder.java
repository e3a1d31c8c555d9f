/*
 * Shows one system message's name, creation time and content, and opens SystemMessageActivity with
 * that message bean when the row is tapped. TextUtil.setText fills each label from the bean at the
 * given position.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.MessageCenterEntity;
import com.hm.lotus.mvp.ui.activity.setting.SystemMessageActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.util.TextUtil;

import java.util.List;

public class SystemInformationHolder extends BaseRecyclerHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    private Context context;

    public SystemInformationHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(List<MessageCenterEntity.MessageBean> datas, int position) {
        TextUtil.setText(mTvTitle,datas.get(position).getName());
        TextUtil.setText(mTvTime,datas.get(position).getCreate_time());
        TextUtil.setText(mTvContent,datas.get(position).getContent());
        // The listener is set anew on every bind and looks up the bean at the captured position
        // when tapped. It starts the activity with false, using the context taken from the item
        // view.
        mLlContent.setOnClickListener(v -> { SystemMessageActivity.start(context,datas.get(position),false); });
    }
}
