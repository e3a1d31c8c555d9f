/*
 * Styles one sign-in day cell as checked or unchecked and shows that day's text. The checked flag
 * switches the gradient background ends, the check-in image, the status label's text, color and
 * background, and the text colors of three labels. The day text is set after either branch. The
 * context from the item view supplies every color, string and drawable.
 */
package com.hm.lotus.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.SignInRulesEntity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerHolder;
import com.hm.lotus.view.shape.RoundRelativeLayout;

public class SignInRulesHolder extends BaseRecyclerHolder {

    @BindView(R.id.rl_bg)
    RoundRelativeLayout mRlbg;
    @BindView(R.id.tv_sign_in)
    TextView mSignIn;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.iv_check_in)
    ImageView mIvCheckIn;
    @BindView(R.id.tv_ns)
    TextView mTvNs;
    @BindView(R.id.tv_sky)
    TextView mTvSky;

    private Context context;

    public SignInRulesHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(SignInRulesEntity datas, int position) {
        // Both branches set the same nine properties, so a recycled cell never keeps another day's
        // state. The unchecked branch gives both gradient ends color_f6f8, which makes a flat
        // fill.
        if(datas.isIschecked()){
            mRlbg.getDelegate().setBackgroundColorStart(context.getResources().getColor(R.color.color_fec));
            mRlbg.getDelegate().setBackgroundColorEnd(context.getResources().getColor(R.color.color_fdd));
            mIvCheckIn.setVisibility(View.VISIBLE);
            mSignIn.setText(context.getString(R.string.checked_in));
            mSignIn.setTextColor(context.getResources().getColor(R.color.color_white_ffffff));
            mSignIn.setBackground(context.getResources().getDrawable(R.drawable.sign_in_bg_black));
            mTvNs.setTextColor(context.getResources().getColor(R.color.color_white_ffffff));
            mTvSky.setTextColor(context.getResources().getColor(R.color.color_white_ffffff));
            mTvDays.setTextColor(context.getResources().getColor(R.color.color_white_ffffff));
        }else{
            mRlbg.getDelegate().setBackgroundColorStart(context.getResources().getColor(R.color.color_f6f8));
            mRlbg.getDelegate().setBackgroundColorEnd(context.getResources().getColor(R.color.color_f6f8));
            mIvCheckIn.setVisibility(View.GONE);
            mSignIn.setText(context.getString(R.string.not_checked_in));
            mSignIn.setTextColor(context.getResources().getColor(R.color.colorc3));
            mSignIn.setBackground(context.getResources().getDrawable(R.drawable.no_sign_in_bg_f6));
            mTvNs.setTextColor(context.getResources().getColor(R.color.color_c4c));
            mTvSky.setTextColor(context.getResources().getColor(R.color.color_c4c));
            mTvDays.setTextColor(context.getResources().getColor(R.color.color_c4c));
        }
        // Runs after styling and only sets text, so the color chosen above stays. position is not
        // read.
        mTvDays.setText(datas.getData());
    }
}
