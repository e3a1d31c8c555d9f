/*
 * Lists the stored wallets of one type and lets the user pick one. onFirstVisible loads the
 * wallets for type from WalletManager, and setWalletList shows either them or an empty state with
 * a no-wallet icon and text. Tapping a row saves that wallet in Preferences, posts
 * WalletQuotesEvent, which ManagementCategoryFragment answers by reloading its list, and starts
 * HomeActivity. Bus events keep the shown list current after a wallet of the same type is renamed
 * or deleted.
 */
package com.hm.lotus.mvp.ui.fragment.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.event.DeleteWalletEvent;
import com.hm.lotus.data.event.UpdateWalletNameEvent;
import com.hm.lotus.data.event.WalletQuotesEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.adapter.WalletListAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletListFragment extends BaseManagerFragment {
    private static final String EXTRA_NAME_TYPE = "type";
    private static final String EXTRA_NAME_ADDRESS = "address";
    private int type;
    /**
     * Passed to the adapter; after a delete it is refreshed from the saved wallet info.
     */
    private String address;
    private WalletListAdapter walletListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<WalletEntity> walletEntityList;
    @BindView(R.id.rcy_wallet)
    RecyclerView mRcyWallet;
    @BindView(R.id.fl_container)
    FrameLayout flState;

    public static WalletListFragment newInstance(int type, String address) {
        WalletListFragment fragment = new WalletListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_NAME_TYPE, type);
        bundle.putString(EXTRA_NAME_ADDRESS, address);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Without arguments, type stays 0 and address stays null.
        if (null != args) {
            type = args.getInt(EXTRA_NAME_TYPE);
            address = args.getString(EXTRA_NAME_ADDRESS);

        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The wallets are loaded only when the page is first shown, not in initData.
        walletEntityList = WalletManager.selectWallet(Preferences.getToken(), type);
        setWalletList();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Each call builds a new layout manager and adapter, so it also serves as the full refresh
     * after a delete. The click handler reads walletEntityList when tapped, so it indexes the list
     * most recently loaded.
     */
    public void setWalletList() {
        if (walletEntityList.size() > 0) {
            linearLayoutManager = new LinearLayoutManager(mContext);
            mRcyWallet.setLayoutManager(linearLayoutManager);
            walletListAdapter = new WalletListAdapter(address, 1);
            mRcyWallet.setAdapter(walletListAdapter);
            walletListAdapter.setData(walletEntityList);
            walletListAdapter.setRecyclerItemClickListner((view, position) -> {
                // The wallet is saved before the event is posted, so a subscriber that reads the
                // saved wallet during delivery sees the new choice.
                Preferences.setWalletInfo(walletEntityList.get(position));
                EventBus.getDefault().post(new WalletQuotesEvent());
                HomeActivity.start(mContext, false);
            });
        } else {
            onLoadEnd(2);
        }
    }

    /**
     * Only code 2 differs from the version in ManagementCategoryFragment: it shows the no-wallet
     * icon and text instead of passing the code through.
     */
    public void onLoadEnd(int type) {
        if (type == 4) {
            ViewUtil.create().setView(flState);
        } else if (type == 2) {
            ViewUtil.create().setView(getActivity(), flState, R.drawable.icon_no_wallet, getString(R.string.no_created_wallet));
        } else if (type == 0) {
            ViewUtil.create().setView(getActivity(), flState, 0);
        } else if (type == 1) {
            ViewUtil.create().setView(getActivity(), flState, 1);
        } else {
            ViewUtil.create().setView(flState);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateWalletNameEvent(UpdateWalletNameEvent updateWalletNameEvent) {
        if (updateWalletNameEvent != null) {
            // Every entry with a matching id is renamed in memory and the adapter is notified once
            // per match; the database is not written here. A non-empty list has always been
            // followed by setWalletList, so the adapter exists whenever a match is found.
            for (int i = 0; i < walletEntityList.size(); i++) {
                if (walletEntityList.get(i).getId() == updateWalletNameEvent.getWalletid()) {
                    walletEntityList.get(i).setWalletname(updateWalletNameEvent.getWalletname());
                    walletListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 刷新钱包列表
     *
     * @param deleteWalletEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteWalletEvent(DeleteWalletEvent deleteWalletEvent) {
        if (deleteWalletEvent != null) {
            // Events for another wallet type are ignored.
            if (type == deleteWalletEvent.getType()) {
                walletEntityList = WalletManager.selectWallet(Preferences.getToken(), type);
                if(walletEntityList.size()>0){
                    // With wallets left, the address is re-read from the saved wallet info before
                    // the list is rebuilt.
                    address = Preferences.getWalletInfo().getWalletddress();
                    setWalletList();
                }else{
                    // The adapter is null if this page never had any wallets to show.
                    if (walletListAdapter != null) {
                        walletListAdapter.clear();
                    }
                    onLoadEnd(2);
                }
            }
        }
    }
}
