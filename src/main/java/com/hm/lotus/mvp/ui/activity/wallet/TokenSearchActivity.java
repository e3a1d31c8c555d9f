/*
 * Searches tokens for one wallet as the user types. Every text change clears the old results and
 * asks the presenter for a type list, passing the query in the third or fourth argument depending
 * on its length. The presenter answers through the AddAssetContract.View callbacks onloadStart,
 * onSuccess and onLoadEnd, which fill the adapter and switch the state overlay. Dagger supplies
 * the presenter in setupActivityComponent, and an AssetEvent reruns the last query.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;
import com.hm.lotus.data.event.AssetEvent;
import com.hm.lotus.di.component.DaggerTokenSearchComponent;
import com.hm.lotus.mvp.contract.AddAssetContract;
import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.presenter.AddAssetPresenter;
import com.hm.lotus.mvp.ui.activity.setting.FeedbackActivity;
import com.hm.lotus.mvp.ui.adapter.AddAssetAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class TokenSearchActivity extends BaseManagerActivity<AddAssetPresenter> implements TextWatcher, AddAssetContract.View {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rcy_search)
    XRecyclerView mRcySearch;
    @BindView(R.id.fl_container)
    FrameLayout flState;
    /**
     * Intent keys read back in initData.
     */
    private static final String EXTRA_CURRENCY = "wallet_currency";
    private static final String EXTRA_CURRENCYABB = "wallet_currency_abb";
    private static final String EXTRA_ADDRESS = "wallet_address";
    private String currency, address, currencyABB, content;
    private List<AddAssetListEntity> list;
    private AddAssetAdapter addAssetAdapter;
    /**
     * Only the first load shows the loading animation.
     */
    private boolean isFirstLoad = true;

    public static void start(Context context, String currency, String currencyABB, String address, boolean isFinish) {
        Intent intent = new Intent(context, TokenSearchActivity.class);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_CURRENCYABB, currencyABB);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
        if (isFinish)
            ((Activity) context).finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter.
        // getToken checks mPresenter for null before using it.
        DaggerTokenSearchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        if (list == null)
            list = new ArrayList<>();
        mEtContent.setHint(R.string.token_or_contract);
        currency = getIntent().getStringExtra(EXTRA_CURRENCY);
        currencyABB = getIntent().getStringExtra(EXTRA_CURRENCYABB);
        address = getIntent().getStringExtra(EXTRA_ADDRESS);
        // Paging and pull-to-refresh are off, so results come only from typed text.
        mRcySearch.setLoadingMoreEnabled(false);
        mRcySearch.setPullRefreshEnabled(false);
        mRcySearch.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is tied to this wallet's address and currency.
        addAssetAdapter = new AddAssetAdapter(new ArrayList<>(), address, currency, currencyABB, false);
        mRcySearch.setAdapter(addAssetAdapter);
        mEtContent.addTextChangedListener(this);
        SystemUtil.setKeyboardUp(mEtContent);
        // The search key only hides the keyboard, because the query already runs on each change.
        // Other actions return false and get default handling.
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtil.setKeyboardDown(this, mEtContent);
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.iv_delete, R.id.tv_exit})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires onTextChanged with an empty string, which may clear
                // results but sends no request.
                mEtContent.setText("");
                break;
            case R.id.tv_exit:
                SystemUtil.setKeyboardDown(this);
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // list is set only by a non-empty response, so this clears only after results have been
        // shown.
        if (list != null && list.size() > 0) {
            addAssetAdapter.clearData();
        }
        content = s.toString();
        getToken(content);
    }


    /**
     * Skips null or empty text. Text longer than 10 characters goes in the fourth argument and
     * shorter text in the third. Example: 'USDT' (4 characters) is sent as the third, and a
     * 42-character string as the fourth.
     */
    public void getToken(String content) {
        if (mPresenter != null && !TextUtils.isEmpty(content)) {
            if (content.length() > 10) {
                mPresenter.getTypeList(currency, address, "", content);
            } else {
                mPresenter.getTypeList(currency, address, content, "");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onloadStart() {
        if (isFirstLoad) {
            ViewUtil.create().setAnimation(this, flState);
            isFirstLoad = false;
        }
    }

    @Override
    public void onSuccess(List<AddAssetListEntity> response) {
        // Null or empty responses leave list and adapter as they are.
        if (response!=null&&response.size()>0) {
            list = response;
            addAssetAdapter.setData(response);
        }
    }

    @Override
    public void onLoadEnd(int tag) {
        if (tag == 4) {
            ViewUtil.create().setView(flState);
        } else if (tag == 2) {
            ViewUtil.create().setTokenView(this, flState, R.drawable.icon_coin_not_data, getString(R.string.token_one),
                    getString(R.string.token_two), view -> FeedbackActivity.start(this, 1, false));
        } else if (tag == 0) {
            ViewUtil.create().setView(this, flState, 0);
        } else if (tag == 1) {
            ViewUtil.create().setView(this, flState, 1);
        } else {
            ViewUtil.create().setView(flState);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AssetEvent(AssetEvent event) {
        if (event != null) {
            getToken(content);
        }
    }
}
