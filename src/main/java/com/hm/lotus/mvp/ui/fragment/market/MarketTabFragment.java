/*
 * Shows one tab of a paged market list, requested by title or channel plus a block derived from
 * the wallet type. Arguments from newInstance are read in onCreate. The list, the adapter and the
 * first request are set up in onFirstVisible. Pull-to-refresh and load-more go through getData,
 * and the presenter answers through onloadStart, onListSuccess, loadFinish and loadState, while
 * page tracks which page to fetch next. Two EventBus handlers run on the main thread: one keeps
 * collect flags in step, the other toggles pull-refresh.
 */
package com.hm.lotus.mvp.ui.fragment.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;
import com.hm.lotus.data.event.MarketCollectSuccessEvent;
import com.hm.lotus.data.event.MarketRefreshEvent;
import com.hm.lotus.di.component.DaggerMarketTabComponent;
import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.presenter.MarketPresenter;
import com.hm.lotus.mvp.ui.adapter.MarketListAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketTabFragment extends BaseManagerFragment<MarketPresenter>
        implements MarketContract.View, XRecyclerView.LoadingListener {

    private static final String EXTRA_NAME_TITLE = "title";
    private static final String EXTRA_NAME_CH = "ch";

    @BindView(R.id.rcy_market_list)
    XRecyclerView mRcyMarketList;
    @BindView(R.id.fl_container)
    FrameLayout mFlState;

    private String title;
    private String ch;
    /**
     * Number of the next page to request. It starts at 1, is set to 2 after a refresh result, and
     * goes up by one after each non-empty load-more result.
     */
    private int page = 1;
    private static final String EXTRA_WALLET_TYPE = "extra_wallet_type";
    private int WalletType;
    private List<DappListEntity.DataDTO> list;
    private MarketListAdapter marketListAdapter;

    /**
     * Create the fragment here, since onCreate reads its arguments without a null check.
     */
    public static MarketTabFragment newInstance(String title, String ch, int type) {
        MarketTabFragment newsTabFragment = new MarketTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NAME_TITLE, title);
        bundle.putString(EXTRA_NAME_CH, ch);
        bundle.putInt(EXTRA_WALLET_TYPE, type);
        newsTabFragment.setArguments(bundle);
        return newsTabFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the tab's component from the app component and this view, then injects it, which
        // sets mPresenter; getData sends nothing while mPresenter is null.
        DaggerMarketTabComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_tab, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        title = arguments.getString(EXTRA_NAME_TITLE);
        ch = arguments.getString(EXTRA_NAME_CH);
        WalletType = arguments.getInt(EXTRA_WALLET_TYPE);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Setup and the first request happen here rather than in initData. The list is created
        // before the adapter so both share it.
        if (list == null) list = new ArrayList<>();
        marketListAdapter = new MarketListAdapter(list);
        mRcyMarketList.setLayoutManager(new LinearLayoutManager(mContext));
        mRcyMarketList.setLoadingListener(this);
        mRcyMarketList.setAdapter(marketListAdapter);
        getData(page, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    // Without a channel the list is queried by title, otherwise by channel
    public void getData(int page, boolean isLoadMore) {
        if (mPresenter != null) {
            if (TextUtils.isEmpty(ch))
                mPresenter.list("", WalletUtil.getBlock(WalletType, false), title, "", page, isLoadMore);
            else
                mPresenter.list(ch, WalletUtil.getBlock(WalletType, false), "", "", page, isLoadMore);
        }
    }


    @Override
    public void setData(Object data) {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onListSuccess(DappListEntity entity, boolean isRefrash) {
        // A null or empty result turns pull-refresh off and leaves page and the rows as they were.
        if (entity == null || entity.getData().size() <= 0) {
            mRcyMarketList.setPullRefreshEnabled(false);
        } else {
            List<DappListEntity.DataDTO> list = entity.getData();
            // The field is the adapter's own list, so it holds every row loaded since the last
            // refresh. loadState, onloadStart and the collect handler read this field.
            if (isRefrash) {
                // A refresh loaded page 1, so the next load-more asks for page 2. For example, a
                // refresh then two load-mores request pages 1, 2 and 3 and leave page at 4.
                page = 2;
                this.list = list;
                marketListAdapter.setData(list);
            } else {
                ++page;
                marketListAdapter.addData(list);
            }
        }
    }


    @Override
    public void loadFinish(boolean isRefresh, boolean enable) {
        // unbind nulls the views, so a result that arrives after the view is gone is dropped here.
        if (mRcyMarketList == null) return;

        // A refresh, or any call with enable false, ends the refresh indicator; otherwise
        // loadEndLine is called on the list.
        if (isRefresh || !enable) {
            mRcyMarketList.refreshEndComplete();
        } else {
            mRcyMarketList.loadEndLine();
        }
    }

    @Override
    public void onloadStart() {
        // The loading animation only covers an empty list, so rows already shown stay visible
        // during a refresh or load-more.
        if (list == null || list.size() == 0) {
            ViewUtil.create().setAnimation(mContext, mFlState);
        }
    }

    @Override
    public void onSuccess(List<SafetyBannerEntity> safetyBannerEntities) {

    }

    @Override
    public void onTypeSuccess(List<DappTypeEntity> safetyBannerEntities) {

    }

    @Override
    public void onHotListSuccess(List<DappHotListEntity> safetyBannerEntities) {

    }

    @Override
    public void onShareSuccess(DappHotListEntity safetyBannerEntities) {

    }

    @Override
    public void onNetError() {
    }

    @Override
    public void loadState(int state) {
        // State views only apply while no rows are shown. Once rows exist, any state clears the
        // container.
        if (list == null || list.size() == 0) {
            if (state == 2) {
                // The tab titled Collect shows its own image and no-favorites text for state 2
                // instead of the shared view.
                if (TextUtils.equals(title, "Collect")) {
                    ViewUtil.create().setView(getActivity(), mFlState, R.drawable.icon_coin_not_data, getString(R.string.no_favorites));
                } else {
                    ViewUtil.create().setView(getActivity(), mFlState, 2);
                }
            } else if (state == 0) {
                ViewUtil.create().setView(mContext, mFlState, 0);
            } else if (state == 1) {
                ViewUtil.create().setView(mContext, mFlState, 1);
            } else {
                ViewUtil.create().setView(mFlState);
            }
        } else {
            ViewUtil.create().setView(mFlState);
        }

    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging at page 1, and onListSuccess then sets page to 2.
        page = 1;
        getData(page, true);
    }

    @Override
    public void onLoadMore() {
        // page already holds the next page number, so it is passed unchanged.
        getData(page, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MarketCollectSuccessEvent(MarketCollectSuccessEvent event) {
        if (event != null) {
            // Other tabs update only the first row whose ch matches; when nothing matches, no row
            // changes and no request is made.
            if (!TextUtils.equals(title, "Collect")) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(event.getCh(), list.get(i).getCh())) {
                        list.get(i).setIs_collect(event.getType());
                        marketListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                // The Collect tab reloads from page 1. Rows are cleared and redrawn first, so the
                // empty-list checks in onloadStart and loadState apply to the reload.
                page = 1;
                list.clear();
                marketListAdapter.notifyDataSetChanged();
                getData(page, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MarketRefreshEvent(MarketRefreshEvent event) {
        if (event != null) {
            // The event's selected flag turns pull-refresh on or off, which can turn it back on
            // after an empty result switched it off.
            mRcyMarketList.setPullRefreshEnabled(event.isSelected());
        }
    }
}
