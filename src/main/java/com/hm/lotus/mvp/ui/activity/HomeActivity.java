package com.hm.lotus.mvp.ui.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.di.component.DaggerHomeComponent;
import com.hm.lotus.di.module.HomeModule;
import com.hm.lotus.mvp.contract.HomeContract;
import com.hm.lotus.mvp.presenter.HomePresenter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.fragment.HardwareFragment;
import com.hm.lotus.mvp.ui.fragment.MarketFragment;
import com.hm.lotus.mvp.ui.fragment.MineFragment;
import com.hm.lotus.mvp.ui.fragment.SafetyManagementFragment;
import com.hm.lotus.mvp.ui.fragment.WalletFragment;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * 首页
 * Hosts the five tabs (wallet, vault, market, hardware, mine) and, on start, loads the user
 * info, checks for a newer version and merges the cloud backup. A second back press within two
 * seconds leaves the app.
 */
public class HomeActivity extends BaseManagerActivity<HomePresenter> implements HomeContract.View {

    public static final int TAB_WALLET = 0;
    public static final int TAB_SAFETY = 1;
    public static final int TAB_MARKET = 2;
    public static final int TAB_HARDWARE = 3;
    public static final int TAB_MINE = 4;

    private static final String TAG_TAB = "home_tab_";
    private static final String STATE_TAB = "state_tab";

    @BindView(R.id.tv_tab_wallet)
    TextView mTvTabWallet;
    @BindView(R.id.tv_tab_safety)
    TextView mTvTabSafety;
    @BindView(R.id.tv_tab_market)
    TextView mTvTabMarket;
    @BindView(R.id.tv_tab_hardware)
    TextView mTvTabHardware;
    @BindView(R.id.tv_tab_mine)
    TextView mTvTabMine;

    private TextView[] mTabs;
    private int mCurrentTab = TAB_WALLET;

    /**
     * CLEAR_TOP with SINGLE_TOP brings back the running home screen and closes everything above
     * it, so switching wallets or deleting a vault entry lands on the one home screen. When
     * isFinish is true, context must be an Activity.
     */
    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .homeModule(new HomeModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        mTabs = new TextView[]{mTvTabWallet, mTvTabSafety, mTvTabMarket, mTvTabHardware, mTvTabMine};
        // After a recreation the fragment manager has restored the tabs; only the selection is
        // read back.
        if (savedInstanceState != null) {
            mCurrentTab = savedInstanceState.getInt(STATE_TAB, TAB_WALLET);
        }
        showTab(mCurrentTab);
        if (mPresenter != null) {
            mPresenter.userinfo();
            mPresenter.getVersionInfo(this);
            mPresenter.downloadCloud();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, mCurrentTab);
    }

    @OnClick({R.id.tv_tab_wallet, R.id.tv_tab_safety, R.id.tv_tab_market, R.id.tv_tab_hardware, R.id.tv_tab_mine})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tab_wallet:
                showTab(TAB_WALLET);
                break;
            case R.id.tv_tab_safety:
                showTab(TAB_SAFETY);
                break;
            case R.id.tv_tab_market:
                showTab(TAB_MARKET);
                break;
            case R.id.tv_tab_hardware:
                showTab(TAB_HARDWARE);
                break;
            case R.id.tv_tab_mine:
                showTab(TAB_MINE);
                break;
            default:
                break;
        }
    }

    /**
     * Each tab's fragment is created on its first selection and then only shown or hidden, so
     * every tab keeps its state while the others are in front.
     */
    private void showTab(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_TAB + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_home_content, createTab(i), TAG_TAB + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            mTabs[i].setSelected(i == index);
        }
        transaction.commitNowAllowingStateLoss();
        mCurrentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_SAFETY:
                return new SafetyManagementFragment();
            case TAB_MARKET:
                return new MarketFragment();
            case TAB_HARDWARE:
                return new HardwareFragment();
            case TAB_MINE:
                return new MineFragment();
            case TAB_WALLET:
            default:
                return new WalletFragment();
        }
    }

    /**
     * While home is in front, a key card held to the phone comes back to it through onNewIntent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null && adapter.isEnabled()) {
            adapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0,
                    new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE), null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null && adapter.isEnabled()) {
            adapter.disableForegroundDispatch(this);
        }
    }

    /**
     * The scanned card is kept in HMConstant.tag; while the hardware tab's unbind dialog is open
     * (HMConstant.unbind), that tab unbinds it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HMConstant.tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Fragment hardware = getSupportFragmentManager().findFragmentByTag(TAG_TAB + TAB_HARDWARE);
        if (HMConstant.unbind && HMConstant.tag != null && hardware != null) {
            ((HardwareFragment) hardware).processNFC(HMConstant.tag);
        }
    }

    /**
     * Back asks the presenter, which finishes through finishSuccess on the second press within
     * two seconds.
     */
    @Override
    public void onBackPressed() {
        if (mPresenter != null) {
            mPresenter.exitBy2Click();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void finishSuccess() {
        finish();
    }

    @Override
    public void onNetError() {
        showMessage(getString(R.string.net_err));
    }

    @Override
    public void showLoading() {
        ViewUtil.create().show(this);
    }

    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }
}
