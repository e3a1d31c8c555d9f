/*
 * Shows a two-pane chain and wallet picker. The left list holds a fixed set of chains, and the
 * right list holds the stored wallets of the chosen chain. Tapping a wallet makes it current and
 * opens the home screen. initData reads the chain type and current address from the intent, builds
 * the chain list, then calls setWalletList, which reloads wallets for mType and switches the right
 * pane between the list and an empty state. Picking a chain in the left list or in the chain
 * dialog goes through setChecked, which changes mType and reloads. EventBus handlers keep the
 * right list in step with renames and deletions.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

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
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.entity.CurrencyEntity;
import com.hm.lotus.data.event.DeleteWalletEvent;
import com.hm.lotus.data.event.UpdateWalletNameEvent;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.createwallet.CreateWalletActivity;
import com.hm.lotus.mvp.ui.adapter.LeftCoinListAdapter;
import com.hm.lotus.mvp.ui.adapter.RightCoinListAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.mvp.ui.dialog.CreateWalletDialog;
import com.hm.lotus.mvp.ui.dialog.MainChainDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchingWalletActivity extends BaseManagerActivity implements BaseRecyclerAdapter.OnRecyclerItemClickListner, MainChainDialog.setOnItemClick {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcy_left_coin_list)
    RecyclerView mRcyLeftCoinList;
    @BindView(R.id.rcy_right_coin_list)
    RecyclerView mRcyRightCoinList;
    @BindView(R.id.fl_container)
    FrameLayout flState;
    @BindView(R.id.tv_coin_name)
    TextView mTvCoinName;
    /**
     * Intent keys written by start and read back in initData, so both sides must use the same
     * strings.
     */
    private static final String EXTRA_WALLET_TYPE = "wallet_type";
    private static final String EXTRA_NAME_WALLETADDRESS = "wallet_address";
    private LeftCoinListAdapter leftCoinListAdapter;
    private RightCoinListAdapter rightCoinListAdapter;
    private CreateWalletDialog createWalletDialog;
    private MainChainDialog mainChainDialog;
    /**
     * Chain type currently shown. It is a CurrencyEntity type value, not a list position.
     */
    private int mType;
    /**
     * Address handed to each new right adapter. After a deletion it is replaced with the stored
     * current wallet's address.
     */
    private String address;
    /**
     * Wallets last loaded for mType. The rename handler edits these objects in place.
     */
    private List<WalletEntity> walletEntityList;

    /**
     * Opens the picker for a chain type and address. When isFinish is true the context is cast to
     * Activity and finished, so callers must then pass an Activity.
     */
    public static void start(Context context, int type, String address, boolean isFinish) {
        Intent intent = new Intent(context, SwitchingWalletActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        intent.putExtra(EXTRA_NAME_WALLETADDRESS, address);
        context.startActivity(intent);
        if (isFinish)
            ((Activity) context).finish();
    }
    /**
     * Chain entries shared by the left list and the chain dialog, filled by initCurrency.
     */
    private List<CurrencyEntity> list = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false,false);
        mTvTitle.setText(getString(R.string.switch_wallet));
        if (getIntent() != null) {
            mType = getIntent().getExtras().getInt(EXTRA_WALLET_TYPE);
            address = getIntent().getExtras().getString(EXTRA_NAME_WALLETADDRESS);
        }
        // The list must be filled before the left adapter is built, because the adapter is given
        // this same list.
        initCurrency();
        leftCoinListAdapter = new LeftCoinListAdapter(list, this, mType);
        leftCoinListAdapter.setSelectorPosition(mType);
        mRcyLeftCoinList.setLayoutManager(new LinearLayoutManager(this));
        mRcyLeftCoinList.setAdapter(leftCoinListAdapter);
        setWalletList();
        leftCoinListAdapter.setRecyclerItemClickListner(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_switching_wallet;
    }

    /**
     * Rebuilds the chain list from scratch, clearing first so a repeat call does not duplicate
     * entries. Types run 0 to 13 and then 15, so from position 14 on, position and type differ:
     * position 14 holds type 15.
     */
    public void initCurrency() {
        list.clear();
        list.add(new CurrencyEntity(0, R.drawable.tab_wallet_btc, "Bitcoin"));
        list.add(new CurrencyEntity(1, R.drawable.tab_wallet_eth, "Ethereum"));
        list.add(new CurrencyEntity(2, R.drawable.tab_wallet_fil, "Filecoin"));
        list.add(new CurrencyEntity(3, R.drawable.tab_wallet_heco, "HECO"));
        list.add(new CurrencyEntity(4, R.drawable.tab_wallet_bsc, "BSC"));
        list.add(new CurrencyEntity(5, R.drawable.tab_wallet_trx, "TRON"));
        list.add(new CurrencyEntity(6, R.drawable.tab_wallet_okex, "OKExChain"));
        list.add(new CurrencyEntity(7, R.drawable.tab_wallet_polygon, "Polygon"));
        list.add(new CurrencyEntity(8, R.drawable.tab_wallet_arbitrum, "Arbitrum"));
        list.add(new CurrencyEntity(9, R.drawable.tab_wallet_doge, "Dogecoin"));
        list.add(new CurrencyEntity(10, R.drawable.tab_wallet_ltc, "Litecoin"));
        list.add(new CurrencyEntity(11, R.drawable.tab_wallet_dot, "Polkadot"));
        list.add(new CurrencyEntity(12, R.drawable.tab_wallet_sol, "Solana"));
        list.add(new CurrencyEntity(13, R.drawable.tab_wallet_kcc, "KCC"));
        list.add(new CurrencyEntity(15, R.drawable.tab_wallet_evm, "Bitgert"));

    }

    /**
     * Reloads the wallets for the stored token and mType, then picks the right-pane state. With
     * one or more wallets it builds a fresh adapter and layout manager each time and hides the
     * overlay with tag 4. With none it shows the no-wallet view with tag 2.
     */
    public void setWalletList() {
        mTvCoinName.setText(WalletUtil.getBlock(mType, false));
        walletEntityList = WalletManager.selectWallet(Preferences.getToken(),mType);
        if (walletEntityList.size() > 0) {
            onLoadEnd(4);
            rightCoinListAdapter = new RightCoinListAdapter(address);
            mRcyRightCoinList.setLayoutManager(new LinearLayoutManager(this));
            mRcyRightCoinList.setAdapter(rightCoinListAdapter);
            rightCoinListAdapter.setData(walletEntityList);
            rightCoinListAdapter.setRecyclerItemClickListner((view, position) -> {
                // The chosen wallet is stored as current before WalletQuotesEvent is posted, so
                // subscribers that read Preferences see the new wallet; then the home screen is
                // started.
                Preferences.setWalletInfo(walletEntityList.get(position));
                EventBus.getDefault().post(new WalletQuotesEvent());
                HomeActivity.start(this, false);
            });
        } else {
            onLoadEnd(2);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_wallet_add, R.id.ll_coin_more})
    public void onclick(View view) {
        // Repeated taps on the same view id within ClickUtil's window are dropped.
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_wallet_add:
                showWalletAdd();
                break;
            case R.id.ll_coin_more:
                // The dialog gets the same chain list and reports picks back through ItemClick.
                mainChainDialog = new MainChainDialog(this, list, this);
                mainChainDialog.show();
                break;
        }
    }


    public void showWalletAdd() {
        createWalletDialog = new CreateWalletDialog(this);
        createWalletDialog.show();
        // Callback value 1 opens wallet creation and 2 opens import, both for the current mType;
        // any other value does nothing.
        createWalletDialog.setOnClickCallback(which -> {
            if (which == 1) {
                CreateWalletActivity.start(this, mType, false);
            } else if (which == 2) {
                ImportWalletActivity.start(this, mType, false);
            }
        });
    }

    @Override
    public void onItemClickListner(View view, int position) {
        setChecked(position);
    }

    /**
     * Maps a list position to its chain type, moves the highlight, empties the old right list if
     * it has rows, then reloads. Example: position 14 sets mType to 15.
     */
    private void setChecked(int position) {
        mType = list.get(position).getType();
        leftCoinListAdapter.setSelectorPosition(mType);
        if (rightCoinListAdapter != null && rightCoinListAdapter.getDatas().size() != 0) {
            rightCoinListAdapter.clear();
        }
        setWalletList();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Tag 4 clears the state container, and tag 2 shows the no-wallet image and text. Tags 0 and 1
     * are passed to ViewUtil unchanged. Any other tag acts like 4.
     */
    public void onLoadEnd(int tag) {
        if (tag == 4) {
            ViewUtil.create().setView(flState);
        } else if (tag == 2) {
            ViewUtil.create().setView(this, flState, R.drawable.icon_no_wallet, getString(R.string.no_created_wallet));
        } else if (tag == 0) {
            ViewUtil.create().setView(this, flState, 0);
        } else if (tag == 1) {
            ViewUtil.create().setView(this, flState, 1);
        } else {
            ViewUtil.create().setView(flState);
        }
    }

    @Override
    public void ItemClick(View view, int position) {
        // The dialog is closed and the left list is scrolled to the same position before the
        // shared selection path runs.
        mainChainDialog.dismiss();
        mRcyLeftCoinList.smoothScrollToPosition(position);
        setChecked(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateWalletNameEvent(UpdateWalletNameEvent event) {
        if (event != null) {
            for (int i = 0; i < walletEntityList.size(); i++) {
                if (walletEntityList.get(i).getId() == event.getWalletid()) {
                    walletEntityList.get(i).setWalletname(event.getWalletname());
                    rightCoinListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteWalletEvent(DeleteWalletEvent event) {
        if (event != null) {
            if (mType == event.getType()) {
                walletEntityList = WalletManager.selectWallet(Preferences.getToken(),mType);
                if (walletEntityList.size() > 0) {
                    address = Preferences.getWalletInfo().getWalletddress();
                    setWalletList();
                } else {
                    rightCoinListAdapter.clear();
                    onLoadEnd(2);
                }
            }
        }

    }

}
