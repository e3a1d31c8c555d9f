/*
 * Shows the details of one market entry and lets the user share its URL through the system share
 * sheet. initData reads the entry key and title from the intent and asks the presenter for
 * details. onShareSuccess fills the views and stores the URL that the share button later sends.
 * The share click posts a Handler message instead of starting the chooser directly, and onDestroy
 * clears the handler's pending messages. The loading placeholder in flState follows onloadStart
 * and loadState.
 */
package com.hm.lotus.mvp.ui.activity.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerMarketShareComponent;
import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.presenter.MarketPresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class MarketShareActivity extends BaseManagerActivity<MarketPresenter> implements MarketContract.View {

    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_describe)
    TextView mTvDescribe;

    @BindView(R.id.tv_developers)
    TextView mTvDevelopers;

    @BindView(R.id.main_chain)
    TextView mTvMainChain;

    @BindView(R.id.category)
    TextView mTvCategory;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    @BindView(R.id.fl_container)
    FrameLayout flState;

    @BindView(R.id.tv_name)
    TextView mTvName;

    private String title;
    /**
     * Null until onShareSuccess runs, so sharing before the details arrive sends null as the text.
     */
    private String shareurl;
    /**
     * Key passed to shareDetail, read only from the intent.
     */
    private String CollectCh;

    private final static String MARKET_WEB_COLLECT_CH = "market_collect_ch";
    private final static String MARKET_WEB_TITLE = "market_web_title";
    /**
     * Handles only message 1, building a plain-text ACTION_SEND with shareurl wrapped in a chooser
     * titled by R.string.share; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareurl);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                    break;
            }
        }
    };

    /**
     * When is is true the caller is finished too, so context must then be an Activity.
     */
    public static void start(Context context, String CollectCh, String title, boolean is) {
        Intent intent = new Intent(context, MarketShareActivity.class);
        intent.putExtra(MARKET_WEB_COLLECT_CH, CollectCh);
        intent.putExtra(MARKET_WEB_TITLE, title);
        context.startActivity(intent);
        if (is) ((Activity) context).finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_market_share;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The title is shown at once from the intent; the remaining fields stay empty until the
     * presenter answers, and nothing loads if mPresenter is null.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false,false);
        CollectCh = getIntent().getStringExtra(MARKET_WEB_COLLECT_CH);
        title = getIntent().getStringExtra(MARKET_WEB_TITLE);
        mTvTitle.setText(title);
        if (mPresenter != null) {
            mPresenter.shareDetail(CollectCh);
        }
    }

    /**
     * The share click only posts message 1, so the chooser opens when the handler processes it.
     */
    @OnClick({R.id.rl_close,R.id.tv_share})
    public void onclick(View view){
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()){
            case R.id.rl_close:
                finish();
                break;
            case R.id.tv_share:
                mHandler.sendEmptyMessage(1);
                break;
        }

    }
    /**
     * The content block becomes visible only once data exists; entity is dereferenced directly, so
     * it must be non-null.
     */
    @Override
    public void onShareSuccess(DappHotListEntity entity) {
        mLlContent.setVisibility(View.VISIBLE);
        shareurl = entity.getUrl();
        GlideUtil.create().loadCirclePic(this, entity.getLogo(), mIvHead);
        mTvName.setText(entity.getTitle());
        mTvDescribe.setText(entity.getProfile());
        mTvDevelopers.setText(entity.getAuthor());
        mTvMainChain.setText(entity.getBlock());
        mTvCategory.setText(entity.getType());
    }

    @Override
    public void onSuccess(List<SafetyBannerEntity> list) {

    }

    @Override
    public void onHotListSuccess(List<DappHotListEntity> list) {

    }

    @Override
    public void onTypeSuccess(List<DappTypeEntity> list) {
    }

    @Override
    public void onListSuccess(DappListEntity list,boolean is) {
    }

    @Override
    public void loadFinish(boolean lazy, boolean type) {

    }

    /**
     * Always shows the animation, since this screen displays a single entry with no earlier data
     * to preserve.
     */
    @Override
    public void onloadStart() {
        ViewUtil.create().setAnimation(this, flState);
    }

    /**
     * States 0, 1 and 2 select the matching placeholder; any other value clears the container.
     */
    @Override
    public void loadState(int state) {
        if (state == 2) {
            ViewUtil.create().setView(this, flState, 2);
        } else if (state == 0) {
            ViewUtil.create().setView(this, flState, 0);
        } else if (state == 1) {
            ViewUtil.create().setView(this, flState, 1);
        } else {
            ViewUtil.create().setView(flState);
        }
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Drops queued share messages so that none runs after destroy, then releases the handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
