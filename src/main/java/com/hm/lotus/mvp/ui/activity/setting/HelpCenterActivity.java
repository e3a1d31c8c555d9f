/*
 * Shows the help-center list: initData sets the title, attaches a vertical list with an empty
 * HelpCenterAdapter and asks the presenter for data. The presenter then drives the view through
 * onloadStart, onSuccess and onLoadEnd, while flState is the overlay used both for a loading
 * animation and for status views. isFirstLoad makes the loading animation appear only on the first
 * request or after a tap on the overlay. helpCenterEntity records whether any list has arrived,
 * which decides what onLoadEnd shows.
 */
package com.hm.lotus.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerHelpCenterComponent;
import com.hm.lotus.mvp.contract.HelpCenterContract;
import com.hm.lotus.mvp.model.entity.HelpCenterEntity;
import com.hm.lotus.mvp.presenter.HelpCenterPresenter;
import com.hm.lotus.mvp.ui.adapter.HelpCenterAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseManagerActivity<HelpCenterPresenter> implements HelpCenterContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rcyhelp)
    RecyclerView mRcyHelp;
    @BindView(R.id.fl_container)
    FrameLayout flState;

    private HelpCenterAdapter helpCenterAdapter;
    /**
     * Last list handed to onSuccess; it stays null until a load succeeds, and onLoadEnd uses that
     * null to pick a status view.
     */
    private List<HelpCenterEntity> helpCenterEntity;
    /**
     * 记录是否是第1次加载
     */
    private boolean isFirstLoad = true;


    /**
     * Passes no extras; when isFinish is true the context must be an Activity, since it is cast
     * and finished after the new screen starts.
     */
    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
        if (isFinish)
            ((Activity) context).finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's component from the app-wide component and this view, then injects
        // the presenter into this activity.
        DaggerHelpCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.help_center));
        mRcyHelp.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before data arrives;
        // onSuccess later replaces its contents.
        helpCenterAdapter = new HelpCenterAdapter(new ArrayList<>());
        mRcyHelp.setAdapter(helpCenterAdapter);
        if (mPresenter != null)
            mPresenter.getHelpList();

    }

    @Override
    public void showMessage(String message) {

    }


    @OnClick({R.id.iv_back, R.id.fl_container})
    public void onclick(View view) {
        // Drops a tap that ClickUtil counts as too soon after the last one on the same view id.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Tapping the status overlay retries the load, and resetting isFirstLoad lets
            // onloadStart show the loading animation again.
            case R.id.fl_container:
                isFirstLoad = true;
                if (mPresenter != null)
                    mPresenter.getHelpList();
                break;
        }
    }


    @Override
    public void onloadStart() {
        // Only the first start after a reset shows the animation; later calls do nothing until
        // isFirstLoad is set true again.
        if (isFirstLoad) {
            ViewUtil.create().setAnimation(this, flState);
            isFirstLoad = false;
        }

    }

    @Override
    public void onSuccess(List<HelpCenterEntity> helpList) {
        helpCenterEntity = helpList;
        helpCenterAdapter.setData(helpList);
    }


    @Override
    public void onLoadEnd(int state) {
        // Status codes matter only while no list has loaded: 0, 1 and 2 each get their own status
        // view, while 4 and any other value get the same one-argument setView used after a
        // successful load. Once data exists the overlay gets that one-argument view whatever the
        // state.
        if (helpCenterEntity == null) {
            if (state == 4) {
                ViewUtil.create().setView(flState);
            } else if (state == 2) {
                ViewUtil.create().setView(this, flState, 2);
            } else if (state == 0) {
                ViewUtil.create().setView(this, flState, 0);
            } else if (state == 1) {
                ViewUtil.create().setView(this, flState, 1);
            } else {
                ViewUtil.create().setView(flState);
            }
        } else {
            ViewUtil.create().setView(flState);
        }
    }
}
