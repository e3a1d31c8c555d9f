/*
 * Screen for picking a chain and listing its wallets. initData fills a fixed list of thirteen
 * CurrencyEntity items, shows them in a horizontal gallery RecyclerView attached with the intent's
 * type, and listens for selection. Each selection updates mType, shows the chain name from
 * WalletUtil.getBlock, and replaces the fl_layout container with a WalletListFragment for that
 * type and the stored address. The add button opens a CreateWalletDialog, and the user's choice
 * there launches wallet creation or import for the current mType. A Handler owned by the activity
 * posts the label update and is cleared in onDestroy.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.CurrencyEntity;
import com.hm.lotus.mvp.ui.activity.wallet.createwallet.CreateWalletActivity;
import com.hm.lotus.mvp.ui.adapter.CurrencyAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.CreateWalletDialog;
import com.hm.lotus.mvp.ui.fragment.wallet.WalletListFragment;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.view.GalleryLayoutManager;
import com.hm.lotus.view.Transformer;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 切换钱包
 */
public class SwitchWalletActivity extends BaseManagerActivity implements GalleryLayoutManager.OnItemSelectedListener {
    private static final String EXTRA_WALLET_TYPE = "wallet_type";
    /**
     * start stores its walletName argument under this key, and initData reads it back into
     * address. That value is then passed to every WalletListFragment.
     */
    private static final String EXTRA_NAME_WALLETADDRESS = "wallet_address";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcy_switch_currency)
    RecyclerView mRcyCurrency;
    @BindView(R.id.tv_currency_name)
    TextView mTvCurrencyName;
    /**
     * Chain entries in display order. Each entry's type equals its index, so a gallery position
     * and a chain type are interchangeable here.
     */
    private List<CurrencyEntity> list = new ArrayList<>();
    private CurrencyAdapter currencyAdapter;
    private GalleryLayoutManager manager;
    /**
     * Current chain type. It starts from the intent and is overwritten on every gallery selection,
     * so the add dialog acts on the chain selected most recently.
     */
    private int mType;
    /**
     * onDestroy sets this to null, which is why every use checks it first.
     */
    private Handler mHandler = new Handler();
    private String address;
    private CreateWalletDialog createWalletDialog;
    /**
     * walletId becomes the wallet_type extra that initData reads into mType. If isCloseThis is
     * true, the caller is finished, so it must then be an Activity.
     */
    public static void start(Context context, int walletId, String walletName, boolean isCloseThis) {
        Intent intent = new Intent(context, SwitchWalletActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, walletId);
        intent.putExtra(EXTRA_NAME_WALLETADDRESS, walletName);
        context.startActivity(intent);
        if (isCloseThis) {
            ((Activity) context).finish();
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_switch_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.switch_wallet));
        if (getIntent() != null) {
            mType = getIntent().getExtras().getInt(EXTRA_WALLET_TYPE);
            address = getIntent().getExtras().getString(EXTRA_NAME_WALLETADDRESS);
        }
        // The list must be filled before it is handed to the adapter below.
        initCurrency();
        manager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        manager.attach(mRcyCurrency, mType);
        manager.setItemTransformer(new Transformer());
        currencyAdapter = new CurrencyAdapter(list, this, mType);
        mRcyCurrency.setAdapter(currencyAdapter);
        mRcyCurrency.setHasFixedSize(true);
        manager.setOnItemSelectedListener(this);
        // Tapping an item only scrolls to it. The label and fragment change happen in
        // onItemSelected, once the layout manager reports the new item.
        currencyAdapter.setRecyclerItemClickListner((itemView, position) -> {
            mRcyCurrency.smoothScrollToPosition(position);
        });
    }

    public void initCurrency() {
        // Clearing first keeps a second call from duplicating entries. Example: position 2 ends up
        // holding type 2 with the tab_wallet_fil icon.
        list.clear();
        list.add(new CurrencyEntity(0, R.drawable.tab_wallet_btc));
        list.add(new CurrencyEntity(1, R.drawable.tab_wallet_eth));
        list.add(new CurrencyEntity(2, R.drawable.tab_wallet_fil));
        list.add(new CurrencyEntity(3, R.drawable.tab_wallet_heco));
        list.add(new CurrencyEntity(4, R.drawable.tab_wallet_bsc));
        list.add(new CurrencyEntity(5, R.drawable.tab_wallet_trx));
        list.add(new CurrencyEntity(6, R.drawable.tab_wallet_okex));
        list.add(new CurrencyEntity(7, R.drawable.tab_wallet_polygon));
        list.add(new CurrencyEntity(8, R.drawable.tab_wallet_arbitrum));
        list.add(new CurrencyEntity(9, R.drawable.tab_wallet_doge));
        list.add(new CurrencyEntity(10, R.drawable.tab_wallet_ltc));
        list.add(new CurrencyEntity(11, R.drawable.tab_wallet_dot));
        list.add(new CurrencyEntity(12, R.drawable.tab_wallet_sol));
    }

    @OnClick({R.id.iv_back, R.id.rl_wallet_add})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wallet_add:
                createWalletDialog = new CreateWalletDialog(this);
                createWalletDialog.show();
                createWalletDialog.setOnClickCallback(choice -> {
                    // Choice 1 opens wallet creation and choice 2 opens import, both for mType as
                    // it stands at the time of the tap. Neither closes this screen, and any other
                    // value does nothing.
                    if (choice == 1) {
                        CreateWalletActivity.start(SwitchWalletActivity.this, mType, false);
                    } else if (choice == 2) {
                        ImportWalletActivity.start(SwitchWalletActivity.this, mType, false);
                    }
                });
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position, int oldPosition) {
        // Example: selecting position 4 sets mType to 4, and the fragment below is built for type
        // 4.
        mType = list.get(position).getType();
        if (mHandler != null)
            mHandler.post(() -> mTvCurrencyName.setText(WalletUtil.getBlock(mType, false)));
        // commitAllowingStateLoss lets the replace go through even if selection fires after state
        // is saved. The cost is that this change may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout, WalletListFragment.newInstance(list.get(position).getType(), address)).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Dropping queued callbacks keeps a pending label update from running after
            // destruction. Nulling the handler makes any later selection skip the post.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
