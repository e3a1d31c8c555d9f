/*
 * Shows one help-center entry passed in by start: the entry is put in the Intent and read back in
 * initData, which fills the title, last-update time and content text views. No component setup
 * runs here, so this screen has no injected presenter. The back button finishes the activity, with
 * fast repeated taps ignored.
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
import com.hm.lotus.mvp.model.entity.HelpCenterEntity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * 帮助中心详情
 */
public class HelpCenterDetailActivity extends BaseManagerActivity {

    //传帮助中心详情
    private static final String EXTRA_NAME_CONTENTBEAN = "contents_bean";

    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @BindView(R.id.tv_content_title)
    TextView mTvContentTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private HelpCenterEntity.ContentsBean contentsBean;

    /**
     * The entry travels as an extra under EXTRA_NAME_CONTENTBEAN and is read back with
     * getSerializableExtra; isFinish true needs an Activity context because of the cast.
     */
    public static void start(Context context, HelpCenterEntity.ContentsBean s, boolean isFinish) {
        Intent intent = new Intent(context, HelpCenterDetailActivity.class);
        intent.putExtra(EXTRA_NAME_CONTENTBEAN, s);
        context.startActivity(intent);
        if (isFinish)
            ((Activity) context).finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_help_center_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.help_center));
        if (getIntent() != null)
            contentsBean = (HelpCenterEntity.ContentsBean) getIntent().getSerializableExtra(EXTRA_NAME_CONTENTBEAN);
        // Without an entry the three content views keep their layout text and nothing is reported.
        if (contentsBean != null) {
            mTvContentTitle.setText(contentsBean.getTitle());
            // The update time is appended straight after the label string, so any separator must
            // be part of that string.
            mTvTime.setText(getString(R.string.Last_update_time) + contentsBean.getUpdate_time());
            mTvContent.setText(contentsBean.getContent());
        }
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
