/*
 * Shows the invitation rules as styled text in a dialog. initView looks up the content text view
 * and the close icon, then fills the text from a fixed HTML string. initEvents attaches this class
 * as the close icon's click listener. It reads mIvClose, so it depends on initView having run
 * first. getContentView names the layout and getDialogWith returns the size factor.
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
 * 邀请规则
 */
public class InvitationRuleDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Close icon. It is found in initView and gets this dialog as its click listener in
     * initEvents.
     */
    private ImageView mIvClose;



    /**
     * Receives the HTML rules once, in initView. Nothing else in the class changes it.
     */
    private TextView mTvContent;

    private Context mcontext;



    public InvitationRuleDialog(Context context) {
        super(context);
        mcontext = context;
    }






    /**
     * super.initView() runs before the lookups so the base class can do its own setup first.
     */
    @Override
    protected void initView() {
        super.initView();
        mTvContent =  findViewById(R.id.tv_content);
        mIvClose = findViewById(R.id.iv_close);

        // The rules are written as a single HTML literal, so changing the wording means editing
        // this string. Only the tags and styles that Html.fromHtml understands affect what is
        // shown. Inline CSS such as widths, gradients and border radii has no effect inside a
        // TextView.
        String content="<div style='width: 100%;'>\n" +
                "<h2 style='text-align: center;'>邀请有礼</h2>\n" +
                "<div style='width: 80px;'>\n" +
                "<h5 style='margin:0;margin-top: 20px;text-align:center;height:18px;font-size: 18px;font-family: PingFang SC;font-weight: 600;line-height: 20px;color: #333333;'>活动详情</h5>\n" +
                "<i style='width: 80px;display:block;height: 5px;background: linear-gradient(180deg, #FDDB00 0%, #FEC81D 100%);border-radius: 80px;margin-bottom: 10px;'></i>\n" +
                "</div>\n" +
                "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>用户在Lotus Wallet生成专有分享二维码/链接，分享给你的好友或发到Twitte、Facebook、Telegram Group、社区。他人通过你分享的二维码/链接下载注册为Lotus Wallet用户并创建BSC钱包，你将获得奖励；</p >\n" +
                "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>活动时间：2022年1月26日-2022年2月25日；</p >\n" +
                "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>分享有礼活动连续4周，奖励将在每周二结算，发送到对应的 Lotus 钱包；</p >\n" +
                "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>活动期间超过10000名以后用户将不再享受邀请有礼固定奖励；</p >\n" +
                "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;margin-bottom:10px;'>10000名之后用户在活动最后一天随机抽取100名，每人空投2000LWT。</p>\n" +
                "<div style='width: 80px;'>\n" +
                "<h5 style='margin:0;margin-top: 20px;text-align:center;height:18px;font-size: 18px;font-family: PingFang SC;font-weight: 600;line-height: 20px;color: #333333;'>活动奖励</h5>\n" +
                "<i style='width: 80px;display:block;height: 5px;background: linear-gradient(180deg, #FDDB00 0%, #FEC81D 100%);border-radius: 80px;margin-bottom: 10px;'></i>\n" +
                "</div>\n" +
                "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;'>直接分享奖励：好友A通过您分享的二维码/链接下载注册为Lotus Wallet用户并创建BSC钱包，你将受到奖励【1300LWT】</p >\n" +
                "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;'>间接分享奖励：b通过A分享的二维码/链接下载注册为Lotus Wallet用户并创建BSC钱包你也将受到奖励【700LWT】</p >\n" +
                "<p style='margin-top:0;font-size: 14px; font-family: PingFang SC; font-weight: 400; line-height: 20px; color: #9797A8;text-align: center;'>最终解释权归Lotus Wallet团队所有。</p >";
        // The markup is converted to styled text before it is set. Setting the raw string would
        // show the tags literally.
        mTvContent.setText(Html.fromHtml(content));
    }



    /**
     * Only the close icon's id is handled, and it dismisses the dialog. A click from any other
     * view is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close){
            dismiss();
        }
    }

    /**
     * Wiring happens here rather than in initView, and it needs mIvClose to be set already.
     */
    @Override
    protected void initEvents() {
        super.initEvents();
        mIvClose.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_invitation_rules;
    }

    /**
     * Returns 0.8f, the same value as InviteDetailDialog. The bottom-anchored dialogs in this
     * package return 1.
     */
    @Override
    protected float getDialogWith() {
        return 0.8f;
    }
}
