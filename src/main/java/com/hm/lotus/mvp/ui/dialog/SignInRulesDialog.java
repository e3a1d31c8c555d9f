/*
 * Shows the sign-in rules in a dialog. The base dialog inflates the layout from getContentView.
 * initView then finds the content text view and the close icon and fills the text from an inline
 * HTML block. initEvents attaches the click listener to the close icon, and tapping it dismisses
 * the dialog. initView must run before initEvents, because the listener goes on a view that
 * initView looks up.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

/**
 * 签到规则对话框
 */
public class SignInRulesDialog extends BaseDialog implements View.OnClickListener {
    private TextView mTvContent;
    private ImageView mIvClose;
    private Context mcontext;//Context

    public SignInRulesDialog(Context context) {
        super(context);
        this.mcontext = context;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_sign_in_rules;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvContent = findViewById(R.id.tv_content);
        mIvClose = findViewById(R.id.iv_close);
        // The rules are kept as one inline HTML string of headings and paragraphs with CSS style
        // attributes. Html.fromHtml renders only a limited set of tags and styles, so changing a
        // font size or colour in this markup may have no visible effect.
        String content = "<div style='margin:0;padding:0;width:100%;font-size: 1.1rem;font-family: PingFang SC;color: #333333;'>\n        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>参与对象</h5>\n        <p style='margin:0;padding:0;'>仅限火密APP已注册用户</p>\n        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;line-height: 2rem;'>参与方式</h5>\n        <p style='margin:0;padding:0;'>1.1以上版本的用户登录火密APP并进入签到页面，可参与火密APP签到活动</p>\n        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>1.如何领取每周奖励?</h5>\n        <p style='margin:0;padding:0;'>用户在自然周内累计7天签到，可领取签到礼包;</p>\n        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>2.忘记签到了怎么办?</h5>\n        <p style='margin:0;padding:0;'>用户若忘记签到则无法领取当日奖励，但不影响后续的累计签到天数累积；</p>\n        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>3.每周达标周日会获得什么奖励?</h5>\n        <p style='margin:0;padding:0;'>用户每周签到达标后即可获得丰厚的空投FIL奖励。</p>\n        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>4.如何领取累计奖励?</h5>\n        <p style='margin:0;padding:0;'>用户从2021年9月10日起，累计签到达30、60、90、180、280、365天时，即可在当日领取惊喜奖励。奖励将于达标当日自动发放，用户无需手动领取。</p>\n        <h5 style='font-weight: 500;margin:0;padding:0;font-size: 1.1rem;'>5.达到累计天数会获得什么奖励?</h5>\n        <p style='margin:0;padding:0;'>用户达到不同的累计天数将会随机获得积分、优惠券或空投等奖励，累计签到天数越多，奖励约丰厚哦。</p>\n    </div>";

        // Converts the markup into a Spanned, so the TextView shows formatted headings and
        // paragraphs instead of raw tags.
        mTvContent.setText(Html.fromHtml(content));
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mIvClose.setOnClickListener(this);
    }

    @Override
    protected float getDialogWith() {
        // Width factor handed to BaseDialog. The centered dialogs in this package use 0.8f, while
        // the bottom-anchored ones use 1.
        return 0.8f;
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener, so any other id falls to default
        // and is ignored.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


}
