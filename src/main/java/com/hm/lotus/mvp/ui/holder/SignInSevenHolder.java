/*
 * Styles one sign-in cell as checked or unchecked, as SignInRulesHolder does, but with a single
 * background color and an extra background image in place of the check-in image. Checked cells get
 * a transparent container, the checked label and background, the visible image and color_29 text.
 * Unchecked cells get color_f6f8, the unchecked label and color_c4c text. The day text is set
 * after styling.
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

public class SignInSevenHolder extends BaseRecyclerHolder {

    @BindView(R.id.rl_bg)
    RoundRelativeLayout mRlbg;
    @BindView(R.id.tv_sign_in)
    TextView mSignIn;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_ns)
    TextView mTvNs;
    @BindView(R.id.tv_sky)
    TextView mTvSky;

    private Context context;

    public SignInSevenHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(SignInRulesEntity datas, int position) {
        // Both branches set the same eight properties, so a recycled cell cannot keep the previous
        // item's look.
        if(datas.isIschecked()){
            mRlbg.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.transparent));
            mSignIn.setText(context.getString(R.string.checked_in));
            mSignIn.setTextColor(context.getResources().getColor(R.color.color_white_ffffff));
            mSignIn.setBackground(context.getResources().getDrawable(R.drawable.sign_in_bg_black));
            mIvBg.setVisibility(View.VISIBLE);
            mTvNs.setTextColor(context.getResources().getColor(R.color.color_29));
            mTvSky.setTextColor(context.getResources().getColor(R.color.color_29));
            mTvDays.setTextColor(context.getResources().getColor(R.color.color_29));
        }else{
            mRlbg.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_f6f8));
            mSignIn.setText(context.getString(R.string.not_checked_in));
            mSignIn.setTextColor(context.getResources().getColor(R.color.colorc3));
            mSignIn.setBackground(context.getResources().getDrawable(R.drawable.no_sign_in_bg_f6));
            mIvBg.setVisibility(View.GONE);
            mTvNs.setTextColor(context.getResources().getColor(R.color.color_c4c));
            mTvSky.setTextColor(context.getResources().getColor(R.color.color_c4c));
            mTvDays.setTextColor(context.getResources().getColor(R.color.color_c4c));
        }
        // Only the text changes here, so the colors set above stay. position is not read.
        mTvDays.setText(datas.getData());
    }
}
