/*
 * Shows the current wallet's name, icon, total balance and coin list, and sends taps to the wallet
 * screens. The wallet is read from Preferences on first visibility. If none is stored,
 * setWalletData takes the first wallet that WalletManager returns for the saved token. setWallet
 * then rebuilds the list adapter and fills it from the SQLite cache, or asks the presenter for the
 * coin list when the cache is empty. Presenter callbacks drive the loading state, cache new
 * results and rebind through setBindData. EventBus events reload the wallet from Preferences, and
 * a QR scan result either opens WalletConnect or starts a transfer for the chain's main coin.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.hm.core.xrecycleview.XRecyclerView;
import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.datasupport.WalletListEntity;
import com.hm.lotus.data.event.AssetEvent;
import com.hm.lotus.data.event.DeleteWalletEvent;
import com.hm.lotus.data.event.SwitchWalletEvent;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.di.component.DaggerWalletComponent;
import com.hm.lotus.mvp.contract.WalletContract;
import com.hm.lotus.mvp.model.entity.CoinListEntity;
import com.hm.lotus.mvp.presenter.WalletPresenter;
import com.hm.lotus.mvp.ui.activity.user.MessageCenterActivity;
import com.hm.lotus.mvp.ui.activity.wallet.AddAssetActivity;
import com.hm.lotus.mvp.ui.activity.wallet.ManageWalletActivity;
import com.hm.lotus.mvp.ui.activity.wallet.SwitchingWalletActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TransferHistoryActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TronResourceActivity;
import com.hm.lotus.mvp.ui.activity.wallet.WalletConnectActivity;
import com.hm.lotus.mvp.ui.activity.wallet.WalletAddressActivity;
import com.hm.lotus.mvp.ui.activity.wallet.transfer.InitiateTransferActivity;
import com.hm.lotus.mvp.ui.adapter.CoinListAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment;
import com.hm.lotus.mvp.ui.dialog.SafetyReminderDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ArrayUtil;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.PermissionUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.manager.db.SQLiteManager;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;
import com.zero.walletconnect.walletconnect.WalletConnectUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * @ClassName ：WalletFragment
 * @Description : 钱包
 */

public class WalletFragment extends BaseManagerFragment<WalletPresenter> implements WalletContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.rl_wallet_name)
    RelativeLayout mRlWalletName;
    @BindView(R.id.tv_asset_list)
    TextView mTvAssetList;
    @BindView(R.id.tv_total_assets)
    TextView mTvTotalAssets;
    @BindView(R.id.tv_wallet_name)
    TextView mTvWalletName;
    @BindView(R.id.iv_wallet_icon)
    ImageView mIvWalletIcon;
    @BindView(R.id.fl_container)
    FrameLayout flState;
    @BindView(R.id.rcy_coin_list)
    XRecyclerView mRcyCoinlist;
    @BindView(R.id.tv_number)
    TextView mTvPNumber;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.iv_isvisible)
    ImageView mIvIsVisible;
    @BindView(R.id.tv_hotcipher_wallet)
    TextView mTvHotCipher;
    @BindView(R.id.ll_add_asset)
    LinearLayout mLlAddAsset;
    @BindView(R.id.ll_tron)
    LinearLayout mLlTron;
    /**
     * Coins shown in the list, after setBindData passes them through ArrayUtil.getAssetList with
     * the saved asset names. Row clicks and the QR result index into this list by position.
     */
    private List<CoinListEntity.ListBean> listBeanList;
    /**
     * Latest coin list response, from the cache or the presenter. When it is null, onLoadEnd shows
     * a placeholder view instead of the plain container.
     */
    private CoinListEntity coinListEntity;
    private CoinListAdapter coinListAdapter;
    /**
     * Chain type of the current wallet, copied from walletEntity in setWallet and passed to
     * WalletUtil to choose symbols and icons.
     */
    private int mType;
    /**
     * Result of WalletUtil.getBlock(mType, false). It is sent with the wallet address to the
     * presenter and to the add-asset and transfer screens.
     */
    private String currency;
    /**
     * Formatted total for the selected unit. It is kept so the hide toggle can restore the real
     * figure after showing the mask.
     */
    private String tatalAsset;
    private SafetyReminderDialog safetyReminderDialog;
    /**
     * Current wallet, or null when none exists. getWalletEntity gates most taps on it.
     */
    private WalletEntity walletEntity;


    /**
     * Builds the Dagger component with this fragment as the view, which injects mPresenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerWalletComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
    }

    /**
     * Wallet loading waits until the fragment is first visible. It reads the stored wallet and
     * then lets setWalletData resolve a fallback.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        walletEntity = Preferences.getWalletInfo();
        setWalletData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * One handler serves every bound click target. Most branches first call getWalletEntity, which
     * shows a create-wallet dialog and returns null when no wallet is set, so the action is
     * skipped.
     */
    @OnClick({R.id.iv_more, R.id.rl_message, R.id.iv_wallet_more, R.id.ll_scan, R.id.ll_add_asset, R.id.ll_receive_payment, R.id.rl_total, R.id.rl_energy, R.id.rl_bandwidth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more: // 管理
                if (getWalletEntity() != null)
                    /*跳转管理钱包*/
                    ManageWalletActivity.start(mContext, walletEntity.getId(), false);
                break;
            case R.id.rl_message: // 公告
                MessageCenterActivity.start(mContext, false);
                break;
            case R.id.iv_wallet_more: // 更多 切换钱包页面
                /*跳转切换钱包*/
                if (walletEntity != null)
                    SwitchingWalletActivity.start(mContext, mType, walletEntity.getWalletddress(), false);
                else
                    SwitchingWalletActivity.start(mContext, 0, "", false);

                break;

            case R.id.ll_scan: // 二维码扫描
                if (getWalletEntity() != null)
                    startQrCode();
                break;
            case R.id.ll_add_asset: // 添加资产
                if (getWalletEntity() != null)
                    AddAssetActivity.start(mContext, currency, WalletUtil.getBlock(mType, true), walletEntity.getWalletddress(), false);
                break;
            case R.id.ll_receive_payment: // 收款
                if (getWalletEntity() != null)
                    WalletAddressActivity.start(mContext, walletEntity.getWalletddress(), false);
                break;
            case R.id.rl_total: // 总资产
                if (getWalletEntity() != null) {
                    // Flips the app-wide hidden flag. TextUtil.showPwd then redraws the total and
                    // the eye icon from the stored tatalAsset.
                    HMApplication.getInstance().setAssetsIsHidden(!HMApplication.getInstance().isAssetsIsHidden());
                    TextUtil.showPwd(HMApplication.getInstance().isAssetsIsHidden(), mTvTotalAssets, mIvIsVisible, tatalAsset);
                }
                break;
            // Bandwidth and energy share one branch and open the same resource screen with the
            // whole wallet entity.
            case R.id.rl_bandwidth:
            case R.id.rl_energy:
                TronResourceActivity.start(mContext, walletEntity, false);
                break;
            default:
                break;
        }
    }

    /**
     * Switches the display unit: flag 1 selects USD with a "$" label, and any other value selects
     * CNY with "¥". The total shows "****" while assets are hidden, and the two tab views swap
     * their highlighted and plain styles. coinListEntity must be set, because its count is read.
     * setBindData later reads the label set here to choose which sum to show.
     */
    public void setSwitchAssets(TextView tvSelected, TextView tvUnselected, int flag) {
        if (flag == 1) {
            mTvUnit.setText("$"); // 单位
            tatalAsset = coinListEntity.getCount().getBalance_sum_USD();

        } else {
            mTvUnit.setText("¥"); // 单位
            tatalAsset = coinListEntity.getCount().getBalance_sum_CNY();
        }
        mTvTotalAssets.setText(!HMApplication.getInstance().isAssetsIsHidden() ? tatalAsset : "****"); // 总资产


        tvSelected.setBackground(mContext.getDrawable(R.drawable.shap_wallet_white_radius));
        tvSelected.setTextColor(mContext.getResources().getColor(R.color.color_03));


        tvUnselected.setBackground(null);
        tvUnselected.setTextColor(mContext.getResources().getColor(R.color.color_white_ffffff));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan started by startQrCode, under request code 11002 and with RESULT_OK, is
        // handled. Cancelled scans and other requests fall through.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");
            // A WalletConnect code pairs the wallet with its dApp instead.
            if (WalletConnectUtil.isWalletConnectProtocol(result)) {
                startActivity(new Intent(mContext, WalletConnectActivity.class).putExtra("qrCode", result));
                return;
            }
            // Any other scanned text is treated as a recipient. The transfer screen opens for each
            // list entry whose symbol equals the main symbol from WalletUtil.getBlock(mType,
            // true). If the list is null or has no such entry, nothing opens.
            for (int i = 0; listBeanList != null && i < listBeanList.size(); i++) {
                if (TextUtils.equals(listBeanList.get(i).getSymbol(), WalletUtil.getBlock(mType, true))) {
                    InitiateTransferActivity.start(mContext, mType,
                            walletEntity.getWalletddress(),
                            listBeanList.get(i).getBalance(),
                            listBeanList.get(i).getAccount_address(),
                            listBeanList.get(i).getWei(),
                            listBeanList.get(i).getSymbol(),
                            coinListEntity.getCount().getRate(),
                            walletEntity.getPassword(),
                            listBeanList.get(i).getMain_money(),
                            walletEntity.getKeystore(),
                            walletEntity.getPrivatekey(),
                            result,
                            listBeanList.get(i).getLogo(),
                            currency,
                            false);
                }
            }
        }
    }

    /**
     * Picks the wallet to show in this order: the current one, then the first wallet stored for
     * the login token (saved back to Preferences so later reads find it), then an empty state. The
     * empty state hides the wallet name, shows a zero total, turns off pull-to-refresh and calls
     * onLoadEnd(2).
     */
    public void setWalletData() {
        if (walletEntity != null) {
            setWallet();
        } else {
            if (WalletManager.selectWallet(Preferences.getToken()).size() != 0) {
                walletEntity = (WalletEntity) WalletManager.selectWallet(Preferences.getToken()).get(0);
                // 保存轻钱包信息
                Preferences.setWalletInfo(walletEntity);
                setWallet();
            } else {
                mRlWalletName.setVisibility(View.GONE);
                mTvHotCipher.setVisibility(View.VISIBLE);
                // Clearing coinListEntity makes onLoadEnd take its no-data branch and show
                // placeholder 2 instead of the plain container.
                coinListEntity = null;
                if (coinListAdapter != null) {
                    coinListAdapter.clear();
                }
                mTvTotalAssets.setText("0.0000");
                mRcyCoinlist.setPullRefreshEnabled(false);
                onLoadEnd(2);
            }
        }
    }

    /*重置钱包修改*/
    public void setWallet() {
        // A new adapter is created on every call, so switching wallets drops the old rows.
        // Load-more is off, and pull-to-refresh is on and calls onRefresh.
        coinListAdapter = new CoinListAdapter(new ArrayList<>());
        mRcyCoinlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcyCoinlist.setAdapter(coinListAdapter);
        mRcyCoinlist.setLoadingListener(this);
        mRcyCoinlist.setLoadingMoreEnabled(false);
        mRcyCoinlist.setPullRefreshEnabled(true);
        mRlWalletName.setVisibility(View.VISIBLE);
        mTvHotCipher.setVisibility(View.GONE);
        mType = walletEntity.getType();
        mTvWalletName.setText(walletEntity.getWalletname());
        currency = WalletUtil.getBlock(mType, false);
        WalletUtil.setIcon(mType, mLlAddAsset, mLlTron, mIvWalletIcon);
        // 获取缓存中的数据
        CoinListEntity cacheData = SQLiteManager.getCacheData();
        // Cached data is used only when it holds at least one coin. Otherwise the presenter
        // fetches the list, and the list stays empty if mPresenter is null.
        if (cacheData != null && cacheData.getList() != null && cacheData.getList().size() > 0) {
            coinListEntity = cacheData;
            setBindData();
            // 当页面有数据的时候 刷新不会出现
            mRcyCoinlist.manualHideView();
        } else {
            if (mPresenter != null) {
                mPresenter.getCoinList(currency, walletEntity.getWalletddress());
            }
        }
        // A row tap opens the transfer history for the coin at that position in listBeanList. That
        // is the same list setBindData gave the adapter, so positions line up. The wallet's
        // password, keystore and private key fields, the rate and the currency are passed along
        // too.
        coinListAdapter.setXRecyclerItemClickListner((view, position1) ->
                TransferHistoryActivity.start(mContext,
                        mType,
                        listBeanList.get(position1).getAccount_address(),
                        walletEntity.getWalletddress(),
                        listBeanList.get(position1).getSymbol(),
                        listBeanList.get(position1).getBalance(),
                        listBeanList.get(position1).getBalance_USD(),
                        listBeanList.get(position1).getLogo(),
                        listBeanList.get(position1).getWei(),
                        coinListEntity.getCount().getRate(),
                        walletEntity.getPassword(),
                        listBeanList.get(position1).getMain_money(),
                        walletEntity.getKeystore(),
                        walletEntity.getPrivatekey(),
                        currency,
                        false));
    }


    /**
     * Stops the pull-to-refresh indicator, whatever isFinish says.
     */
    @Override
    public void onRefreshComplete(boolean isFinish) {
        mRcyCoinlist.refreshComplete();
    }

    /**
     * Shows the loading animation in the state container only when the adapter reports zero items,
     * so a refresh over existing rows leaves them visible.
     */
    @Override
    public void onloadStart() {
        if (coinListAdapter.getItemCount() == 0) {
            ViewUtil.create().setAnimation(getActivity(), flState);
        }

    }

    /**
     * Stores the response and replaces the cached copy with its JSON, so the next setWallet can
     * show it without a request. It then binds the response to the view.
     */
    @Override
    public void onSuccess(CoinListEntity bean) {
        coinListEntity = bean;
        // 缓存数据
        SQLiteManager.deleteAndSaveCache(GsonUtil.toJson(coinListEntity));
        setBindData();
    }

    /**
     * With data present, the state container gets its plain view whatever the state is. Without
     * data, states 0, 1 and 2 pass their number to ViewUtil for a matching placeholder, and state
     * 4 or any other value gets the plain view.
     */
    @Override
    public void onLoadEnd(int state) {
        if (coinListEntity == null) {
            if (state == 4) {
                ViewUtil.create().setView(flState);
            } else if (state == 2) {
                ViewUtil.create().setView(getActivity(), flState, 2);
            } else if (state == 0) {
                ViewUtil.create().setView(getActivity(), flState, 0);
            } else if (state == 1) {
                ViewUtil.create().setView(getActivity(), flState, 1);
            } else {
                ViewUtil.create().setView(flState);
            }
        } else {
            ViewUtil.create().setView(flState);
        }
    }

    /**
     * Pull-to-refresh always goes to the presenter and skips the cache. The result arrives in
     * onSuccess, which overwrites the cache.
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getCoinList(currency, walletEntity.getWalletddress());
        }
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Binds coinListEntity to the list and header. If a coin selection is saved in Preferences as
     * a JSON string list, ArrayUtil.getAssetList reshapes the list with it before the adapter
     * receives it. coinListEntity must be non-null here.
     */
    public void setBindData() {
        listBeanList = coinListEntity.getList();
        String coinListData = Preferences.getCoinListData();
        if (!TextUtils.isEmpty(coinListData)) {
            List<String> assets = GsonUtil.fromJsonList(coinListData, String.class);
            listBeanList = ArrayUtil.getAssetList(listBeanList, assets);
        }
        coinListAdapter.setData(listBeanList);
        // The total follows the current unit label and stays masked while assets are hidden.
        tatalAsset = "¥".contentEquals(mTvUnit.getText()) ? coinListEntity.getCount().getBalance_sum_CNY() : coinListEntity.getCount().getBalance_sum_USD();
        mTvTotalAssets.setText(!HMApplication.getInstance().isAssetsIsHidden() ? tatalAsset : "****");
        // Tips_sum is parsed as an int. The badge shows the count when it is above zero and is
        // hidden otherwise.
        if (Integer.parseInt(coinListEntity.getCount().getTips_sum()) > 0) {
            mTvPNumber.setText(coinListEntity.getCount().getTips_sum());
            mTvPNumber.setVisibility(View.VISIBLE);
        } else {
            mTvPNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the wallet from Preferences, deletes every stored WalletListEntity row through
     * LitePal, resets the total to zero and rebuilds the list with setWallet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WalletQuotesEvent(WalletQuotesEvent walletQuotesEvent) {
        if (walletQuotesEvent != null) {
            walletEntity = Preferences.getWalletInfo();
            LitePal.deleteAll(WalletListEntity.class);
            mTvTotalAssets.setText("0.0000");
            setWallet();
        }
    }

    /**
     * Repeats that ClickUtil.isFastClick reports as too quick are dropped before the header is
     * hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AssetEvent(AssetEvent assetEvent) {
        if (assetEvent != null) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // 当页面有数据的时候 刷新不会出现
            mRcyCoinlist.manualHideView();
        }
    }

    /**
     * After a deletion, the stored wallet may now be null. setWalletData can then fall back to
     * another wallet for the token or to the empty state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteWalletEvent(DeleteWalletEvent deleteWalletEvent) {
        if (deleteWalletEvent != null) {
            walletEntity = Preferences.getWalletInfo();
            setWalletData();
        }
    }

    /**
     * Does the same reload as DeleteWalletEvent, showing whichever wallet Preferences now holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchWalletEvent(SwitchWalletEvent switchWalletEvent) {
        if (switchWalletEvent != null) {
            walletEntity = Preferences.getWalletInfo();
            setWalletData();
        }
    }

    /**
     * Opens the scanner only after PermissionUtil reports success. The result comes back to
     * onActivityResult under request code 11002, and both failure callbacks do nothing.
     */
    public void startQrCode() {
        PermissionUtil.requestCodePermissions(getActivity(), new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, 11002);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onAlwaysFailure() {

            }
        });
    }

    /**
     * Returns the current wallet, or shows a SafetyReminderDialog titled with the create-a-wallet
     * string and returns null. Callers use the null to skip their action, and each call without a
     * wallet builds a new dialog.
     */
    private WalletEntity getWalletEntity() {
        if (walletEntity == null) {
            safetyReminderDialog = new SafetyReminderDialog(mContext);
            safetyReminderDialog.show();
            safetyReminderDialog.setView();
            safetyReminderDialog.setTitleText(getString(R.string.corner_to_create_a_wallet));
            return null;
        }
        return walletEntity;
    }
}
