/*
 * Shows one system message given to start: the message is put in the Intent, read back in
 * initData, and its name, creation time and content are written into three text views. No
 * component setup runs here, so this screen has no injected presenter. The back button finishes
 * the screen, ignoring fast repeated taps.
 */
package com.hm.lotus.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.MessageCenterEntity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.TextUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * 系统消息详情查看
 */
public class SystemMessageActivity extends BaseManagerActivity {

    //传系统消息详情
    private static final String EXTRA_NAME_MESSAGEBEAN = "message_bean";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content_title)
    TextView mTvContentTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private MessageCenterEntity.MessageBean messageBean;


    /**
     * isFinish true requires an Activity context, since the context is cast and finished once the
     * new screen is started.
     */
    public static void start(Context context, MessageCenterEntity.MessageBean s, boolean isFinish) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra(EXTRA_NAME_MESSAGEBEAN, s);
        context.startActivity(intent);
        if (isFinish)
            ((Activity) context).finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_system_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.help_center));
        if (getIntent() != null)
            messageBean = (MessageCenterEntity.MessageBean) getIntent().getSerializableExtra(EXTRA_NAME_MESSAGEBEAN);
        // messageBean is read here with no null check, so the screen expects start to have been
        // given a message.
        TextUtil.setText(mTvContentTitle, messageBean.getName());
        mTvTime.setText(messageBean.getCreate_time());
        TextUtil.setText(mTvContent, messageBean.getContent());
    }


    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
