/*
 * Shows one help-center entry's title and, on tap, opens its content: as a PDF view when the
 * content carries a URL, otherwise in the help detail screen.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.HelpCenterEntity;
import com.hm.lotus.mvp.ui.activity.setting.HelpCenterDetailActivity;
import com.hm.lotus.mvp.ui.activity.user.pdfview.ShowPdfViewActivity;
import com.hm.lotus.util.TextUtil;
import com.jess.arms.base.BaseHolder;

public class HelpCenterHolder extends BaseHolder<HelpCenterEntity> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_help)
    RelativeLayout mRlHelp;

    private Context context;

    public HelpCenterHolder(View itemView) {
        super(itemView);
        // The context comes from the row's view and is used later to start either screen.
        context = itemView.getContext();
    }

    @Override
    public void setData(HelpCenterEntity data, int position) {
        TextUtil.setText(mTvTitle, data.getTitle());
        // The listener is replaced on every bind, so a reused row opens the entry it currently
        // shows.
        mRlHelp.setOnClickListener(v -> {
            // TextUtils.isEmpty treats null and an empty string alike, so either one sends the tap
            // to the detail screen instead of the PDF view.
            if (!TextUtils.isEmpty(data.getContents().getUrl())) {
                ShowPdfViewActivity.start(context, false, data.getContents().getTitle(), data.getContents().getUrl());
            } else {
                HelpCenterDetailActivity.start(context, data.getContents(), false);
            }
        });
    }


}
