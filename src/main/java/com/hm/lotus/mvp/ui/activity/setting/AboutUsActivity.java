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
import com.hm.lotus.di.component.DaggerAboutUsComponent;
import com.hm.lotus.mvp.contract.AboutUsContract;
import com.hm.lotus.mvp.model.entity.VersionUpdateEntity;
import com.hm.lotus.mvp.presenter.AboutUsPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ToastUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * 关于我们
 * Shows the installed version. The update row asks the server for the latest version and opens
 * VersionUpdateDialog when it is newer than the installed one.
 */
public class AboutUsActivity extends BaseManagerActivity<AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    /**
     * When isFinish is true, context must be an Activity, or the cast throws.
     */
    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutUsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.about_us));
        mTvVersion.setText(getString(R.string.current_version, SystemUtil.getVersion(this)));
    }

    @OnClick({R.id.iv_back, R.id.rl_version_update})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_version_update:
                if (mPresenter != null) {
                    mPresenter.getVersionInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The server version comes first, as in HomePresenter: the dialog opens only when it is newer
     * than the installed one.
     */
    @Override
    public void onVersionSuccess(VersionUpdateEntity updateEntity) {
        if (StringUtil.compareVersions(updateEntity.getVersion_nu(), SystemUtil.getVersion(this))) {
            mPresenter.showVersionDialog(this, updateEntity.getVersion_nu(), updateEntity.getMethod(), updateEntity.getProfile(), updateEntity.getUrl());
        } else {
            showMessage(getString(R.string.latest_version));
        }
    }

    @Override
    public void onloadStart() {

    }

    @Override
    public void onLoadEnd(int state) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }
}
