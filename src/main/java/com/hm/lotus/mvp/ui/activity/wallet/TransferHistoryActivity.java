/*
 * Shows one coin of a wallet: a header with name, logo, currency, balance and USD value, and a
 * paged list of its transfer records. For wallet type 12 the list is replaced by a button that
 * opens the records in a web view. The long `start` overload passes the wallet and coin values as
 * Intent extras, and `initData` copies them into fields that the receive, transfer and web-view
 * actions reuse. `getData` asks the presenter for a page, and the presenter answers through
 * `onloadStart`, `onSuccess`, `loadState` and `loadFinish`. Those callbacks update the adapter,
 * the `mPage` counter, the status overlay in `mFlState`, and the list's refresh and load-more
 * indicators.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;
import com.hm.lotus.app.WebUrlConstant;
import com.hm.lotus.di.component.DaggerTransferHistoryComponent;
import com.hm.lotus.mvp.contract.TransferHistoryContract;
import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
import com.hm.lotus.mvp.presenter.TransferHistoryPresenter;
import com.hm.lotus.mvp.ui.activity.user.webview.ShowWebViewActivity;
import com.hm.lotus.mvp.ui.activity.wallet.transfer.InitiateTransferActivity;
import com.hm.lotus.mvp.ui.adapter.TransferHistoryAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class TransferHistoryActivity extends BaseManagerActivity<TransferHistoryPresenter> implements TransferHistoryContract.View, XRecyclerView.LoadingListener {

    /**
     * Keys shared by the long `start` overload and `initData`; both sides must change together or
     * the fields read null.
     */
    private static final String EXTRA_WALLET_TYPE = "wallet_type";
    private static final String EXTRA_WALLET_CONTRACT_ADDRESS = "wallet_contract_address";
    private static final String EXTRA_WALLET_ADDRESS = "wallet_address";
    private static final String EXTRA_COIN_NAME = "wallet_coin_name";
    private static final String EXTRA_COIN_BALANCE = "wallet_coin_balance";
    private static final String EXTRA_COIN_USD = "wallet_coin_usd";
    private static final String EXTRA_COIN_LOGO = "coin_logo";
    private static final String EXTRA_COIN_WEI = "coin_wei";
    private static final String EXTRA_COIN_PRICE = "coin_price";
    private static final String EXTRA_WALLET_PASSWORD = "wallet_password";
    private static final String EXTRA_COIN_RATE = "coin_rate";
    private static final String EXTRA_WALLET_PRIVATEKEY = "wallet_privatekey";
    private static final String EXTRA_WALLET_KEYSTORE = "wallet_keystore";
    private static final String EXTRA_CURRENCY = "wallet_currency";


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_logo)
    ImageView mIvlogo;
    @BindView(R.id.tv_icon_name)
    TextView mTvIconName;
    @BindView(R.id.tv_coin_balance)
    TextView mTvCoinBalance;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.rcy_coin_record_list)
    XRecyclerView mRcyRecord;
    @BindView(R.id.fl_container)
    FrameLayout mFlState;
    @BindView(R.id.tv_more_transfer)
    TextView mTvMoreTransfer;

    /**
     * `mPage` is the next page to request: it starts at 1, becomes 2 after a successful refresh,
     * and grows by one after each non-empty load-more.
     */
    private int mType, mPage = 1;//钱包类型
    private String ContractAddress, WalletAddress, CoinName, balance, usd, logo, wei, rate, passwprd, coinprice, keystore, privatekey, currency;
    private TransferHistoryAdapter transferHistoryAdapter;

    /**
     * Puts no extras, so it relies on an instance already in the task: the reorder flag brings
     * that instance forward and delivers `onNewIntent`.
     */
    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, TransferHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Does not reload anything: `getIntent` still returns the first Intent, so the fields,
        // adapter and `mPage` keep their earlier values.
        mRcyRecord.manualHideView();
    }


    /**
     * Copies each argument into its own extra; with `isFinish` true the context must be an
     * `Activity`, which is finished after the new screen starts.
     */
    public static void start(Context context, int type, String ContractAddress, String WalletAddress, String name, String balance, String usd,
                             String logo, String wei, String rate, String password, String coinprice, String keystore, String privateykey,
                             String currency, boolean isFinish) {
        Intent intent = new Intent(context, TransferHistoryActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        intent.putExtra(EXTRA_WALLET_CONTRACT_ADDRESS, ContractAddress);
        intent.putExtra(EXTRA_WALLET_ADDRESS, WalletAddress);
        intent.putExtra(EXTRA_COIN_NAME, name);
        intent.putExtra(EXTRA_COIN_BALANCE, balance);
        intent.putExtra(EXTRA_COIN_USD, usd);
        intent.putExtra(EXTRA_COIN_LOGO, logo);
        intent.putExtra(EXTRA_COIN_WEI, wei);
        intent.putExtra(EXTRA_COIN_RATE, rate);
        intent.putExtra(EXTRA_WALLET_PASSWORD, password);
        intent.putExtra(EXTRA_COIN_PRICE, coinprice);
        intent.putExtra(EXTRA_WALLET_KEYSTORE, keystore);
        intent.putExtra(EXTRA_WALLET_PRIVATEKEY, privateykey);
        intent.putExtra(EXTRA_CURRENCY, currency);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_transfer_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        if (getIntent() != null) {
            // Requires an Intent with extras; a string key that is absent reads as null.
            mType = getIntent().getExtras().getInt(EXTRA_WALLET_TYPE);
            ContractAddress = getIntent().getExtras().getString(EXTRA_WALLET_CONTRACT_ADDRESS);
            WalletAddress = getIntent().getExtras().getString(EXTRA_WALLET_ADDRESS);
            CoinName = getIntent().getExtras().getString(EXTRA_COIN_NAME);
            balance = getIntent().getExtras().getString(EXTRA_COIN_BALANCE);
            usd = getIntent().getExtras().getString(EXTRA_COIN_USD);
            logo = getIntent().getExtras().getString(EXTRA_COIN_LOGO);
            wei = getIntent().getExtras().getString(EXTRA_COIN_WEI);
            rate = getIntent().getExtras().getString(EXTRA_COIN_RATE);
            passwprd = getIntent().getExtras().getString(EXTRA_WALLET_PASSWORD);
            coinprice = getIntent().getExtras().getString(EXTRA_COIN_PRICE);
            keystore = getIntent().getExtras().getString(EXTRA_WALLET_KEYSTORE);
            privatekey = getIntent().getExtras().getString(EXTRA_WALLET_PRIVATEKEY);
            currency = getIntent().getExtras().getString(EXTRA_CURRENCY);
        }
        mTvTitle.setText(CoinName);
        GlideUtil.create().loadNormalArtworkPic(this, logo, mIvlogo);
        mTvIconName.setText(currency);
        // Balance and coin name are joined by a space: "12.5" and "ABC" show "12.5 ABC".
        mTvCoinBalance.setText(balance + " " + CoinName);
        TextUtil.setTextSize(mTvCoinBalance);
        mTvTotalPrice.setText("≈$" + usd);
        //类型12不展示列表，改为网页查看记录
        if (mType == 12) {
            // In this branch no adapter is created and `getData` is never called, so
            // `transferHistoryAdapter` stays null and the overlay click checks it before
            // refreshing.
            mTvMoreTransfer.setVisibility(View.VISIBLE);
            mRcyRecord.setVisibility(View.GONE);
        } else {
            // The loading listener is set before the first fetch, so pull-to-refresh and scrolling
            // to the end reach `onRefresh` and `onLoadMore`.
            transferHistoryAdapter = new TransferHistoryAdapter(mType);
            mRcyRecord.setLayoutManager(new LinearLayoutManager(this));
            mRcyRecord.setLoadingListener(this);
            mRcyRecord.setAdapter(transferHistoryAdapter);
            // The first request is a refresh of page 1.
            getData(mPage, true);
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTransferHistoryComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }


    @Override
    public void loadFinish(boolean isRefresh, boolean isFail) {
        // A callback that arrives after the bound views are cleared does nothing.
        if (mRcyRecord == null) {
            return;
        }
        // Only a failed load-more ends with `loadEndLine`; every refresh, and every load-more that
        // did not fail, ends with `refreshEndComplete`.
        if (!isRefresh && isFail) {
            mRcyRecord.loadEndLine();
        } else {
            mRcyRecord.refreshEndComplete();
        }
    }

    @Override
    public void onloadStart() {
        // The loading animation covers the overlay only while the list is empty, so existing
        // records stay visible during a reload.
        if (transferHistoryAdapter.getDatas() == null || transferHistoryAdapter.getDatas().size() == 0) {
            ViewUtil.create().setAnimation(TransferHistoryActivity.this, mFlState);
        }
    }

    @Override
    public void onSuccess(List<CoinRecordEntity> entity, boolean isRefresh) {
        // A non-empty refresh replaces the rows and sets `mPage` to 2; a non-empty load-more
        // appends and advances, so after pages 1 and 2 `mPage` is 3.
        if (entity != null && entity.size() > 0) {
            if (isRefresh) {
                mPage = 2;
                transferHistoryAdapter.setData(entity);
            } else {
                mPage++;
                transferHistoryAdapter.addData(entity);
            }
        } else {
            // Reached for a null or empty result on both refresh and load-more; `mPage` is left
            // unchanged.
            mRcyRecord.setPullRefreshEnabled(false);
        }

    }

    @Override
    public void loadState(int state) {
        // With no rows, states 0, 1 and 2 pass through to the three-argument `setView`; any other
        // state, or any list that already has rows, uses the single-argument form.
        if (transferHistoryAdapter.getDatas() == null || transferHistoryAdapter.getDatas().size() == 0) {
            if (state == 2) {
                ViewUtil.create().setView(TransferHistoryActivity.this, mFlState, 2);
            } else if (state == 0) {
                ViewUtil.create().setView(TransferHistoryActivity.this, mFlState, 0);
            } else if (state == 1) {
                ViewUtil.create().setView(TransferHistoryActivity.this, mFlState, 1);
            } else {
                ViewUtil.create().setView(mFlState);
            }
        } else {
            ViewUtil.create().setView(mFlState);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1; `mPage` only advances in `onSuccess`, so a failed refresh leaves it at
        // 1.
        mPage = 1;
        getData(mPage, true);
    }

    @Override
    public void onLoadMore() {
        // `mPage` already points at the next unloaded page, so it is sent unchanged.
        getData(mPage, false);
    }

    @Override
    public void showMessage(String s) {

    }

    @OnClick({R.id.iv_back, R.id.ll_receive_payment, R.id.ll_transfer,
            R.id.fl_container, R.id.tv_more_transfer})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_receive_payment:
                WalletAddressActivity.start(this, WalletAddress, false);
                break;
            case R.id.ll_transfer:
                // Forwards the wallet and coin values received in the Intent to the transfer
                // screen, with an empty string in one argument position.
                InitiateTransferActivity.start(this, mType, WalletAddress, balance, ContractAddress, wei, CoinName, rate, passwprd, coinprice, keystore, privatekey, "", logo, currency, false);
                break;
            case R.id.fl_container:
                // A tap on the overlay retries with a refresh; in type-12 mode the adapter is
                // null, so the tap does nothing.
                if (transferHistoryAdapter != null) {
                    onRefresh();
                }
                break;
            case R.id.tv_more_transfer:
                // The page URL is the base constant followed directly by the wallet address.
                ShowWebViewActivity.start(TransferHistoryActivity.this, false, 3, "", WebUrlConstant.WEB_SOL_BLOCKCHAIN + WalletAddress);
                break;
        }
    }

    public void getData(int page, boolean isrefresh) {
        // Requests made before the presenter is injected are skipped; results return only through
        // the callbacks above, with `isrefresh` telling `onSuccess` whether to replace or append.
        if (mPresenter != null) {
            mPresenter.coinrecord(WalletAddress, ContractAddress, currency, page, isrefresh);
        }
    }
}
