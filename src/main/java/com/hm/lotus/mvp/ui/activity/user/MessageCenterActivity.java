/*
 * Message center screen with two tabs, transaction records and system information, shown in a
 * scrollable indicator above a ViewPager. initData builds the title array and wires the indicator
 * and pager together through IndicatorViewPager. It sets a 48dp layout bar as the scroll marker,
 * then hands the same titles to MessageCenterAdapter for the pages. The back button closes the
 * screen.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.core.tab.view.indicator.IndicatorViewPager;
import com.hm.core.tab.view.indicator.ScrollIndicatorView;
import com.hm.core.tab.view.indicator.slidebar.LayoutBar;
import com.hm.core.tab.view.indicator.transition.OnTransitionTextListener;
import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.adapter.MessageCenterAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.DensityUtil;
import com.jess.arms.di.component.AppComponent;

public class MessageCenterActivity extends BaseManagerActivity {

    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.indicator_tablayout)
    ScrollIndicatorView indicatorTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String[] mTitles;
    private IndicatorViewPager indicatorViewPager;
    private MessageCenterAdapter messageCenterAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.message_center));
        // Array order sets tab order, and the length here, two, also sets how many pages stay in
        // memory.
        mTitles = new String[]{
                getString(R.string.transaction_record),
                getString(R.string.system_information),
        };
        messageCenterAdapter = new MessageCenterAdapter(getSupportFragmentManager());

        // Passes two colour and two size resources that the indicator applies to tab text while
        // tabs change.
        indicatorTablayout.setOnTransitionListener(new OnTransitionTextListener().setValueFromRes(this, R.color.color_33, R.color.color_99, R.dimen.tab_message_sel_size, R.dimen.tab_message_nor_size));
        indicatorViewPager = new IndicatorViewPager(indicatorTablayout, viewPager);
        LayoutBar layoutBar = new LayoutBar(this, R.layout.layout_indicator_view);
        // DensityUtil converts 48dp to pixels for the bar width, so the bar stays the same
        // physical size on any screen density.
        layoutBar.setWidth(DensityUtil.dp2px(this, 48f));
        indicatorViewPager.setIndicatorScrollBar(layoutBar);
        // Titles are given to the adapter before setAdapter, so the adapter already holds its data
        // when it is attached.
        messageCenterAdapter.setData(mTitles);
        indicatorViewPager.setAdapter(messageCenterAdapter);
        // With the limit equal to the tab count, both pages stay alive instead of being recreated
        // when the user swipes between them.
        viewPager.setOffscreenPageLimit(mTitles.length);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        // ClickUtil ignores a repeat tap on the same id that comes too soon.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
