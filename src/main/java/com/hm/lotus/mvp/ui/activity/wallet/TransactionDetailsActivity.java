/*
 * Shows the details of one coin transfer record. `start` packs a wallet type and a serializable
 * `CoinRecordEntity` into the Intent, and `initData` reads them back. `initData` then picks a coin
 * abbreviation and fills the status, signed amount, addresses, gas, time, hash and block views.
 * Finally it asks the presenter for blockchain entries, which come back through `onSuccess` into a
 * three-column grid adapter built with the record's hash. Pending and failed records go through
 * `setStatus`, which hides the payment, gas, transfer-number and block rows.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerTransactionDetailsComponent;
import com.hm.lotus.mvp.contract.TransactionDetailsContract;
import com.hm.lotus.mvp.model.entity.BlockChainEntity;
import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
import com.hm.lotus.mvp.presenter.TransactionDetailsPresenter;
import com.hm.lotus.mvp.ui.adapter.BlockChainAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class TransactionDetailsActivity extends BaseManagerActivity<TransactionDetailsPresenter> implements
        TransactionDetailsContract.View {

    /**
     * Keys shared by `start` and `initData`; renaming one side only makes `initData` read a
     * default 0 type and a null record.
     */
    private static final String EXTRA_WALLET_TYPE = "wallet_type";
    private static final String EXTRA_NAME_COINRECORD = "coinRecord_entity";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_transfer_status)
    TextView mTvTransferStatus;
    @BindView(R.id.tv_from_address)
    TextView mTvFromAddress;
    @BindView(R.id.tv_to_address)
    TextView mTvToAddress;
    @BindView(R.id.tv_gas_price)
    TextView mTvGasPrice;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    @BindView(R.id.tv_transfer_number)
    TextView mTvTransferNumber;
    @BindView(R.id.tv_block)
    TextView mTvBlock;
    @BindView(R.id.iv_transfer_status)
    ImageView mIvTransferStatus;
    @BindView(R.id.tv_coin_number)
    TextView mTvCoinNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.view_line2)
    View mViewLine2;
    @BindView(R.id.ll_pay)
    LinearLayout mLlpay;
    @BindView(R.id.ll_to)
    LinearLayout mLlto;
    @BindView(R.id.ll_block)
    LinearLayout mLlblock;
    @BindView(R.id.ll_gas)
    LinearLayout mLlGas;
    @BindView(R.id.ll_transfer_number)
    LinearLayout mLltransferNumber;
    @BindView(R.id.rcy_blockchaint)
    RecyclerView mRcyBlock;

    /**
     * Set from the Intent; used both for the fallback coin abbreviation and for the key sent to
     * the presenter.
     */
    private int mType;//钱包类型
    /**
     * Suffix appended to the gas price text.
     */
    private String coinname;
    private BlockChainAdapter blockChainAdapter;
    private CoinRecordEntity coinRecordEntity;


    /**
     * With `isFinish` true the context is cast to `Activity`, so it must be one; the new screen is
     * started before the caller is finished.
     */
    public static void start(Context context, int type, CoinRecordEntity coinRecordEntity, boolean isFinish) {
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        intent.putExtra(EXTRA_NAME_COINRECORD, coinRecordEntity);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_transaction_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        if (getIntent() != null) {
            // Requires an Intent that carries extras, as `start` builds it.
            mType = getIntent().getExtras().getInt(EXTRA_WALLET_TYPE);
            // The record is required: the lines below dereference it with no null check.
            coinRecordEntity = (CoinRecordEntity) getIntent().getSerializableExtra(EXTRA_NAME_COINRECORD);
        }
        // `TextUtils.isEmpty` covers both null and "", so either falls back to the abbreviation
        // derived from the wallet type.
        if (!TextUtils.isEmpty(coinRecordEntity.getBlock_name())) {
            coinname = WalletUtil.getBlockNameAbb(coinRecordEntity.getBlock_name());
        } else {
            coinname = WalletUtil.getBlock(mType, true);
        }
        mTvTitle.setText(coinRecordEntity.getCoin_type() + getText(R.string.transfer));
        // Status 1 is pending and 5 is success; any other value is shown as failed. Pending and
        // failed both collapse the detail rows.
        if (coinRecordEntity.getStatus() == 1) {
            setText(getString(R.string.waiting_for_confirmation), getResources().getColor(R.color.color_feb), R.drawable.wallet_in_transaction);
            setStatus();
        } else if (coinRecordEntity.getStatus() == 5) {
            setText(getString(R.string.successful_transaction), getResources().getColor(R.color.color_2c), R.drawable.wallet_transfer_success);
        } else {
            setText(getString(R.string.transaction_failed), getResources().getColor(R.color.color_51), R.drawable.wallet_transfer_error);
            setStatus();
        }
        //判断是转入还是转出
        if (coinRecordEntity.getIs_flow() == 1){
            // An `is_flow` of 1 maps to 2, which `setTranserStatus` shows with a plus sign; any
            // other value maps to 1 and a minus sign.
            setTranserStatus(2);
        }else{
            setTranserStatus(1);
        }
        mTvPrice.setText("≈$" + coinRecordEntity.getPrice_USD());
        //付款方地址
        mTvFromAddress.setText(coinRecordEntity.getFrom());
        //收款方地址
        mTvToAddress.setText(coinRecordEntity.getTo());
        // No separator is added: a gas price of "21" with `coinname` "ABC" shows "21ABC".
        mTvGasPrice.setText(coinRecordEntity.getGasPrice() + coinname);
        mTvTransferTime.setText(coinRecordEntity.getTimeStamp());
        mTvTransferNumber.setText(coinRecordEntity.getHash());
        mTvBlock.setText(coinRecordEntity.getBlockNumber());
        // The adapter is created empty and keyed by the record's hash; its rows only arrive later
        // through `onSuccess`.
        mRcyBlock.setLayoutManager(new GridLayoutManager(this, 3));
        blockChainAdapter = new BlockChainAdapter(coinRecordEntity.getHash());
        mRcyBlock.setAdapter(blockChainAdapter);
        // The presenter is injected in `setupActivityComponent`; the request uses the `false`
        // variant of `getBlock`, while the fallback abbreviation above uses `true`.
        if (mPresenter != null) {
            mPresenter.blcokchain(WalletUtil.getBlock(mType, false));
        }
    }

    /**
     * Updates the status label, its colour and the status icon together, so all three always
     * match.
     */
    public void setText(String str, int color, int resID) {
        mTvTransferStatus.setText(str);
        mTvTransferStatus.setTextColor(color);
        mIvTransferStatus.setImageResource(resID);
    }

    /**
     * Hides both dividers and the payment, gas, transfer-number and block rows; the to-address row
     * `mLlto` stays visible.
     */
    public void setStatus() {
        mViewLine.setVisibility(View.GONE);
        mLlpay.setVisibility(View.GONE);
        mLlGas.setVisibility(View.GONE);
        mViewLine2.setVisibility(View.GONE);
        mLltransferNumber.setVisibility(View.GONE);
        mLlblock.setVisibility(View.GONE);
    }

    /**
     * Status 1 gives a minus sign and anything else a plus sign, with value and coin type joined
     * directly: value "1.5" and type "ABC" give "-1.5ABC".
     */
    public void setTranserStatus(int status) {
        if (status == 1) {
            mTvCoinNumber.setText("-" + coinRecordEntity.getValue() + coinRecordEntity.getCoin_type());
        } else {
            mTvCoinNumber.setText("+" + coinRecordEntity.getValue() + coinRecordEntity.getCoin_type());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTransactionDetailsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }


    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onNetError() {

    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        // Drops a repeated tap on the same view id.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(List<BlockChainEntity> blockChainEntities) {
        // Replaces the grid contents; relies on `initData` having already created
        // `blockChainAdapter`.
        blockChainAdapter.setData(blockChainEntities);
    }

}
