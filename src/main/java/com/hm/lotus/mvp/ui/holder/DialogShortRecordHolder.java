/*
 * Styles one row of a short record list with alternating stripes based only on the row's position.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;

public class DialogShortRecordHolder extends BaseRecyclerHolder {

    private Context context;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.view_line2)
    View mViewLine2;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    public DialogShortRecordHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(String coinEntity, int position) {
        // Even positions show both divider lines on a color_white_ffffff background, and odd ones
        // hide them and use color_f4. So positions 0, 1, 2, 3 go white, f4, white, f4.
        if (position%2==0){
            mViewLine.setVisibility(View.VISIBLE);
            mViewLine2.setVisibility(View.VISIBLE);
            mLlContent.setBackgroundColor(context.getResources().getColor(R.color.color_white_ffffff));
        }else {
            mViewLine.setVisibility(View.GONE);
            mViewLine2.setVisibility(View.GONE);
            mLlContent.setBackgroundColor(context.getResources().getColor(R.color.color_f4));
        }

    }
}
