/*
 * Drives the market screen: a banner carousel, a horizontal strip of hot items and a tabbed pager
 * of item types, all loaded for the current wallet type. Loading is a chain in which each view
 * callback issues the next presenter request. getData asks for banners, onSuccess fills the banner
 * and asks for the hot list, onHotListSuccess fills the strip and asks for types, and
 * onTypeSuccess builds the tabs. WalletType is the shared state: it is read from Preferences on
 * first show and compared on each later show, and a change restarts the chain. The app bar's
 * collapse position toggles the shadow and the split line and posts refresh events.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.hm.core.tab.view.indicator.IndicatorViewPager;
import com.hm.core.tab.view.indicator.ScrollIndicatorView;
import com.hm.core.tab.view.indicator.slidebar.LayoutBar;
import com.hm.core.tab.view.indicator.transition.OnTransitionTextListener;
import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.event.MarketCollectSuccessEvent;
import com.hm.lotus.data.event.MarketRefreshEvent;
import com.hm.lotus.di.component.DaggerMarketComponent;
import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.presenter.MarketPresenter;
import com.hm.lotus.mvp.ui.activity.market.MarketSearchActivity;
import com.hm.lotus.mvp.ui.adapter.MarketHotAdapter;
import com.hm.lotus.mvp.ui.adapter.MarketTabAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.DensityUtil;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.view.BGAChangeBanner;
import com.hm.lotus.view.shape.RoundRelativeLayout;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends BaseManagerFragment<MarketPresenter> implements MarketContract.View {


    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    @BindView(R.id.banner)
    BGAChangeBanner mBanner;
    @BindView(R.id.indicator_tablayout)
    ScrollIndicatorView mIndicatorTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_shadow)
    TextView mTvShadow;
    @BindView(R.id.ll_hot)
    LinearLayout mLlHot;
    @BindView(R.id.tv_split)
    TextView mTvSplit;
    @BindView(R.id.rl_tab)
    RoundRelativeLayout mRlTab;

    /**
     * Created in onFirstVisible once the tab strip and pager are bound; it is given a new adapter
     * on every onTypeSuccess.
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * Shared by the hot strip, setStatus and the offset listener, which read its item count to
     * decide whether the split line and shadow show.
     */
    private MarketHotAdapter marketHotAdapter;
    private MarketTabAdapter marketTabAdapter;
    private BGAChangeBanner.Adapter mBannerAdapter;
    /**
     * Wallet type last used to load data. It is -1 until a stored wallet is read and stays as it
     * was when none is stored. onVisible reloads only when the stored type differs, and the value
     * feeds both the hot-list block and the tab adapter.
     */
    private int WalletType = -1;
    private WalletEntity walletEntity;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMarketComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market, container, false);

    }

    /**
     * Does setup that needs bound views: it reads the wallet, styles the tab strip with selected
     * and normal colors and sizes, links the strip to the pager and builds the horizontal hot list
     * before anything reads marketHotAdapter.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        walletEntity = Preferences.getWalletInfo();
        if (walletEntity != null) {
            WalletType = walletEntity.getType();
        }

        mIndicatorTablayout.setOnTransitionListener(new OnTransitionTextListener()
                .setValueFromRes(mContext, R.color.color_33, R.color.color_99, R.dimen.tab_text_sel_size, R.dimen.tab_message_nor_size));
        indicatorViewPager = new IndicatorViewPager(mIndicatorTablayout, viewPager);
        indicatorViewPager.setIndicatorScrollBar(new LayoutBar(mContext, R.layout.layout_indicator_view));

        mRvHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        marketHotAdapter = new MarketHotAdapter(new ArrayList<>());
        mRvHot.setAdapter(marketHotAdapter);


        // The load chain starts only after the hot adapter exists, since onHotListSuccess and the
        // offset listener both use it.
        getData();
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //刚开始verticalOffset=0
            //verticalOffset的最大值为:-appBarLayout.getTotalScrollRange()
            float appbarOffsetPercent = (float) Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            Log.e("1------", "" + appbarOffsetPercent);
            if (appbarOffsetPercent == 1) {
                //折叠的状态
                setStatus(false);
                mTvShadow.setVisibility(View.GONE);
            } else {
                if (appbarOffsetPercent == 0) {
                    setStatus(true);
                }
                //展开的状态
                if (marketHotAdapter.getItemCount() != 0) {
                    mTvShadow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Called from the offset listener at the two ends. The split line is switched only while the
     * hot list is empty: hidden when fully expanded, shown when collapsed. Every call posts a
     * MarketRefreshEvent whose selected flag is isAll, so subscribers get true on full expansion
     * and false on full collapse.
     */
    public void setStatus(boolean isAll) {
        if (isAll) {
            if (marketHotAdapter.getItemCount() == 0) {
                mTvSplit.setVisibility(View.GONE);
            }
        } else {
            if (marketHotAdapter.getItemCount() == 0) {
                mTvSplit.setVisibility(View.VISIBLE);
            }
        }
        MarketRefreshEvent event = new MarketRefreshEvent();
        event.setSelected(isAll);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reads the stored wallet each time the fragment becomes visible; a missing wallet leaves
        // WalletType as it was and loads nothing.
        walletEntity = Preferences.getWalletInfo();
        if (walletEntity != null && walletEntity.getType() != WalletType) {//类型修改，重新加载
            WalletType = walletEntity.getType();
            getData();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Starts the chain by asking for banners; nothing loads when no presenter was injected.
     */
    public void getData() {
        if (mPresenter != null) {
            mPresenter.banner("banner");
        }
    }

    @Override
    public void setData(Object data) {
    }

    @OnClick({R.id.ll_search})
    public void onClick(View view) {
        // A quick repeat tap on the same id is dropped before navigation.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search:
                // Opens search with the current WalletType, which is -1 if no wallet has been
                // read.
                MarketSearchActivity.start(mContext, WalletType, false);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onSuccess(List<SafetyBannerEntity> entities) {
        // The argument is a List<SafetyBannerEntity>, so Java picks the more specific
        // setData(List) overload that builds the banner, not the empty setData(Object).
        setData(entities);
        // Next step of the chain: the hot list for the block WalletUtil derives from the current
        // wallet type.
        mPresenter.hotlist(WalletUtil.getBlock(WalletType, false), "hot");
    }

    @Override
    public void loadState(int state) {

    }

    @Override
    public void onloadStart() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void loadFinish(boolean loadState, boolean arrive) {

    }

    @Override
    public void onTypeSuccess(List<DappTypeEntity> entities) {
        // A new tab adapter is built on each call, so the tabs follow the WalletType current at
        // that moment.
        marketTabAdapter = new MarketTabAdapter(getChildFragmentManager(), WalletType);
        // Two fixed tabs are inserted into the received list itself, which shifts the server types
        // right: [A, B] becomes [Collect, All, A, B], so index 1 is All.
        entities.add(0, new DappTypeEntity("Collect", ""));
        entities.add(1, new DappTypeEntity("All", ""));
        marketTabAdapter.setData(entities);
        indicatorViewPager.setAdapter(marketTabAdapter);
        if (marketTabAdapter != null && marketTabAdapter.getCount() > 0) {
            // Selects the All tab without a scroll animation.
            indicatorViewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onListSuccess(DappListEntity entity, boolean isRefresh) {

    }

    @Override
    public void onHotListSuccess(List<DappHotListEntity> listEntities) {
        // A null list hides the whole hot area, including the shadow and split line; any non-null
        // list, even an empty one, shows them.
        if (listEntities == null) {
            marketHotAdapter.clearData();
            mLlHot.setVisibility(View.GONE);
            mTvShadow.setVisibility(View.GONE);
            mTvSplit.setVisibility(View.GONE);
        } else {
            marketHotAdapter.setDatas(listEntities);
            mLlHot.setVisibility(View.VISIBLE);
            mTvShadow.setVisibility(View.VISIBLE);
            mTvSplit.setVisibility(View.VISIBLE);
        }
        // Types are requested whether or not hot items arrived, so the tabs still load.
        mPresenter.type();
    }

    @Override
    public void onShareSuccess(DappHotListEntity entity) {

    }

    /**
     * Expects a non-null list, since size() is called directly. Each banner page inflates
     * layout_safety_banner and loads its image through GlideUtil, and null items are skipped.
     * Auto-play is on only for two or more entries. The delegate has an empty body, so tapping a
     * banner does nothing here.
     */
    public void setData(List<SafetyBannerEntity> listEntities) {
        mBannerAdapter = (BGAChangeBanner.Adapter<RelativeLayout, SafetyBannerEntity>) (banner, itemView, model, position) -> {
            if (model == null) {
                return;
            }
            ImageView ivShow = itemView.findViewById(R.id.iv_show);
            GlideUtil.create().loadNormalPic(mContext, model.getImage(), ivShow);
        };
        mBanner.setAutoPlayAble(listEntities.size() > 1);
        mBanner.setAdapter(mBannerAdapter);
        mBanner.setData(R.layout.layout_safety_banner, listEntities, null);
        mBanner.setDelegate((BGAChangeBanner.Delegate<RelativeLayout, SafetyBannerEntity>) (banner, itemView, model, position) -> {
        });
    }

    /**
     * Runs on the main thread for each collect success and reloads the hot list; through
     * onHotListSuccess this also re-requests types and rebuilds the tab adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MarketCollectSuccessEvent(MarketCollectSuccessEvent event) {
        if (event != null)
            mPresenter.hotlist(WalletUtil.getBlock(WalletType, false), "hot");
    }

    /**
     * Both branches set the same top corner radii, and isWhite only picks a white or transparent
     * background. The margin is in dp and is converted to px. The fresh layout params (full width,
     * wrap height) replace whatever mRlTab had before.
     */
    public void setTopMargin(boolean isWhite, int margin, int radius) {
        if (isWhite) {
            mRlTab.getDelegate().setCornerRadius_TL(radius);
            mRlTab.getDelegate().setCornerRadius_TR(radius);
            mRlTab.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_white_ffffff));
        } else {
            mRlTab.getDelegate().setCornerRadius_TL(radius);
            mRlTab.getDelegate().setCornerRadius_TR(radius);
            mRlTab.getDelegate().setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        AppBarLayout.LayoutParams lp2 = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, DensityUtil.dp2px(mContext, margin), 0, 0);
        mRlTab.setLayoutParams(lp2);
    }
}
