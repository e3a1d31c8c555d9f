/*
 * Searches a market list as the user types and shows the results in a paged, pull-to-refresh list.
 * Each text change resets to page 1 and asks the presenter for results that match the typed text
 * and a block value derived from the wallet type passed in at start. The presenter reports back
 * through onListSuccess, loadFinish, onloadStart and loadState. Those callbacks share the fields
 * list and page: page holds the next page to request, and list holds the most recently received
 * items, whose emptiness decides whether the state placeholder in mFlContainer is shown. Pressing
 * the keyboard search action with text starting with "http" opens that text in MarketWebActivity.
 */
package com.hm.lotus.mvp.ui.activity.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerMarketSearchComponent;
import com.hm.lotus.mvp.contract.MarketContract;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.presenter.MarketPresenter;
import com.hm.lotus.mvp.ui.adapter.MarketListAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MarketSearchActivity extends BaseManagerActivity<MarketPresenter> implements XRecyclerView.LoadingListener, TextWatcher, MarketContract.View {

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.rcy_search)
    XRecyclerView mRcyMarketList;

    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private MarketListAdapter marketListAdapter;
    /**
     * Holds only the last batch delivered by onListSuccess, not the whole adapter content;
     * onloadStart and loadState show the placeholder only while it is null or empty.
     */
    private List<DappListEntity.DataDTO> list;
    /**
     * Latest search text, set by onTextChanged and reused by refresh and load-more requests; it is
     * null until the first edit, so a pull before typing passes null to the presenter.
     */
    private String content;
    private int WalletType;
    /**
     * Next page to request: reset to 1 by a new search, set to 2 by a successful first page and
     * incremented after each non-empty load-more page.
     */
    private int page = 1;

    private final static String EXTRA_WALLET_TYPE = "extra_wallet_type";

    /**
     * Restarts from page 1; the true flag makes onListSuccess replace the adapter data rather than
     * append to it.
     */
    @Override
    public void onRefresh() {
        page = 1;
        RefshGet(content, 1, true);
    }

    /**
     * Requests the stored page. For example, after a refresh delivers page 1, page is 2, so this
     * asks for page 2, and a non-empty answer moves page to 3; an empty answer leaves page
     * unchanged and disables pull refresh.
     */
    @Override
    public void onLoadMore() {

        RefshGet(content, page, false);
    }


    /**
     * When is is true the caller is finished as well, which requires context to be an Activity, or
     * the cast throws ClassCastException.
     */
    public static void start(Context context, int type, boolean is) {
        Intent intent = new Intent(context, MarketSearchActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        context.startActivity(intent);
        if (is) {
            ((Activity) context).finish();
        }
    }

    /**
     * Every change clears any shown results and starts a fresh page-1 search with the full current
     * text; nothing here debounces, so each keystroke sends a request.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (list != null && list.size() > 0) {
            marketListAdapter.clearData();
            list = new ArrayList<>();
        }
        content = s.toString();
        page = 1;
        RefshGet(content, 1, true);
    }

    /**
     * Passes an empty first argument and the fixed filter "all", with the block taken from
     * WalletUtil for the wallet type; does nothing while mPresenter is null.
     */
    public void RefshGet(String content, int p, boolean is) {
        if (mPresenter != null) {
            mPresenter.list("", WalletUtil.getBlock(WalletType, false), "all", content, p, is);
        }
    }

    /**
     * Clearing the text via iv_delete fires onTextChanged, so it also triggers a search with empty
     * text; fast repeat clicks on the same view id are dropped by ClickUtil.
     */
    @OnClick({R.id.iv_delete, R.id.tv_exit})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete:
                mEtContent.setText("");
                break;
            case R.id.tv_exit:
                SystemUtil.setKeyboardDown(this);
                finish();
                break;
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMarketSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Defaults to 0 when the extra is missing.
        WalletType = getIntent().getIntExtra(EXTRA_WALLET_TYPE, 0);
        marketListAdapter = new MarketListAdapter(list);
        mRcyMarketList.setLayoutManager(new LinearLayoutManager(this));
        mRcyMarketList.setLoadingListener(this);
        mRcyMarketList.setAdapter(marketListAdapter);
        // Registered after the adapter exists, so onTextChanged always finds marketListAdapter
        // set.
        mEtContent.addTextChangedListener(this);
        SystemUtil.setKeyboardUp(mEtContent);
        // The search action is consumed whether or not a page opens; only text beginning with
        // "http" launches MarketWebActivity, and any other text just hides the keyboard, because
        // searching already happens on each change.
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mEtContent.getText().toString().startsWith("http") || mEtContent.getText().toString().startsWith("https"))
                    MarketWebActivity.start(this, "", mEtContent.getText().toString(), 0, "", false);
                SystemUtil.setKeyboardDown(this, mEtContent);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onShareSuccess(DappHotListEntity entity) {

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

    /**
     * A non-empty result re-enables pull refresh and then replaces the data (is true) or appends
     * it; a null or empty result only disables pull refresh and leaves the shown items and page
     * untouched.
     */
    @Override
    public void onListSuccess(DappListEntity list, boolean is) {
        if (list != null && list.getData().size() > 0) {
            List<DappListEntity.DataDTO> data = list.getData();
            this.list = data;
            mRcyMarketList.setPullRefreshEnabled(true);
            if (is) {
                page = 2;
                marketListAdapter.setData(data);
            } else {
                page++;
                marketListAdapter.addData(data);
            }
        } else {
            mRcyMarketList.setPullRefreshEnabled(false);
        }
    }

    /**
     * The null check covers callbacks that arrive after the views were unbound; only lazy false
     * with type true ends the list with loadEndLine, and every other combination completes the
     * refresh indicator.
     */
    @Override
    public void loadFinish(boolean lazy, boolean type) {
        if (mRcyMarketList == null) {
            return;
        }
        if (!lazy && type) {
            mRcyMarketList.loadEndLine();
        } else {
            mRcyMarketList.refreshEndComplete();
        }
    }

    /**
     * Shows the loading animation only when nothing is listed, so paging over existing results
     * does not cover them.
     */
    @Override
    public void onloadStart() {
        if (list == null || list.size() == 0) {
            ViewUtil.create().setAnimation(this, mFlContainer);
        }
    }

    /**
     * With an empty list, states 0, 1 and 2 select the matching placeholder and any other value
     * clears it; once results exist, the container is always cleared.
     */
    @Override
    public void loadState(int state) {
        if (list == null || list.size() == 0) {
            if (state == 2) {
                ViewUtil.create().setView(this, mFlContainer, 2);
            } else if (state == 0) {
                ViewUtil.create().setView(this, mFlContainer, 0);
            } else if (state == 1) {
                ViewUtil.create().setView(this, mFlContainer, 1);
            } else {
                ViewUtil.create().setView(mFlContainer);
            }
        } else {
            ViewUtil.create().setView(mFlContainer);
        }
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
