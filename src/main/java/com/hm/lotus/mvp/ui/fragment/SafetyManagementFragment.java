/*
 * Shows the safety-information screen: a promotional banner, a tab strip over a pager with six
 * category tabs, and search and add buttons. Setup waits for onFirstVisible, which asks the
 * presenter for the "safety" banners and then builds the tabs and pager. Each onVisible asks the
 * presenter for the cloud backup. Results come back through onSuccess, which passes the banners to
 * setData, and onDownloadSuccess, which decrypts changed cloud files, merges them into the local
 * store through setSafetyinfo and posts a CloudBackupEvent. The add button opens a type dialog
 * that leads either to the password generator or straight to AddSafetyActivity.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.core.tab.view.indicator.IndicatorViewPager;
import com.hm.core.tab.view.indicator.ScrollIndicatorView;
import com.hm.core.tab.view.indicator.slidebar.LayoutBar;
import com.hm.core.tab.view.indicator.transition.OnTransitionTextListener;
import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.data.entity.SafetyTitleEntity;
import com.hm.lotus.data.entity.SafetyTypeEntity;
import com.hm.lotus.data.event.CloudBackupEvent;
import com.hm.lotus.di.component.DaggerSafetyManagementComponent;
import com.hm.lotus.mvp.contract.SafetyManagementContract;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.presenter.SafetyManagementPresenter;
import com.hm.lotus.mvp.ui.activity.market.MarketWebActivity;
import com.hm.lotus.mvp.ui.activity.safety.AddSafetyActivity;
import com.hm.lotus.mvp.ui.activity.safety.SearchActivity;
import com.hm.lotus.mvp.ui.activity.user.InviteFriendsActivity;
import com.hm.lotus.mvp.ui.adapter.SafetyManagementAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment;
import com.hm.lotus.mvp.ui.dialog.BuyHardwareDialog;
import com.hm.lotus.mvp.ui.dialog.PasswordGeneratorDialog;
import com.hm.lotus.mvp.ui.dialog.SafetyAddAccountDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.DateUtil;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.hm.lotus.view.BGAChangeBanner;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Safety manager
 */
public class SafetyManagementFragment extends BaseManagerFragment<SafetyManagementPresenter> implements SafetyManagementContract.View {
    @BindView(R.id.indicator_tablayout)
    ScrollIndicatorView indicatorTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    BGAChangeBanner mBanner;
    private SafetyManagementAdapter safetyManagementAdapter;
    /**
     * Tab titles filled by getData; this same list instance is handed to the adapter, so it must
     * be filled before setAdapter and setOffscreenPageLimit read it.
     */
    private List<SafetyTitleEntity> mTabTitle;
    /**
     * Choices for the add dialog, refilled by addAccount on every add click; the dialog is built
     * from this same list.
     */
    private List<SafetyTypeEntity> safetyTypeEntityList;
    private IndicatorViewPager indicatorViewPager;

    private SafetyAddAccountDialog safetyAddAccountDialog;
    private PasswordGeneratorDialog passwordGeneratorDialog;
    private BuyHardwareDialog buyHardwareDialog;
    private BGAChangeBanner.Adapter mBannerAdapter;

    /**
     * Decrypted JSON of the last cloud file handled in onDownloadSuccess, compared as text against
     * the local records serialized to JSON.
     */
    private String safetyinfo;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSafetyManagementComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_safety_management, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (mPresenter != null) {
            mPresenter.banner("safety");
        }
        // The lists are created here rather than where they are declared, and getData must run
        // before the adapter gets the list so the pager sees all six titles.
        mTabTitle = new ArrayList<>();
        safetyTypeEntityList = new ArrayList<>();
        getData();
        safetyManagementAdapter = new SafetyManagementAdapter(getChildFragmentManager());
        // Sets the colours and text sizes the tab labels switch between as the selected tab
        // changes.
        indicatorTablayout.setOnTransitionListener(new OnTransitionTextListener().setValueFromRes(mContext, R.color.color_b4, R.color.color_99, R.dimen.tab_text_sel_size, R.dimen.tab_text_nor_size));

        indicatorViewPager = new IndicatorViewPager(indicatorTablayout, viewPager);
        indicatorViewPager.setIndicatorScrollBar(new LayoutBar(mContext, R.layout.layout_indicator_view));

        safetyManagementAdapter.setData(mTabTitle);
        indicatorViewPager.setAdapter(safetyManagementAdapter);
        // With six titles this keeps 5 neighbouring pages alive, so no tab page is destroyed once
        // it has been created.
        viewPager.setOffscreenPageLimit(mTabTitle.size() - 1);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (mPresenter != null) {
            // The download result arrives in onDownloadSuccess; the call sits here rather than in
            // onFirstVisible, so it repeats on each onVisible.
            mPresenter.downloadCloud();
        }
    }

    /**
     * Position 0 is the "all" tab; codes 1 to 5 are the same type codes addAccount uses. Clearing
     * first keeps the list at six entries if this is called again.
     */
    public void getData() {
        mTabTitle.clear();
        mTabTitle.add(new SafetyTitleEntity(getString(R.string.safety_all), 0));
        mTabTitle.add(new SafetyTitleEntity(getString(R.string.safety_digital_account), 1));
        mTabTitle.add(new SafetyTitleEntity(getString(R.string.safety_password), 2));
        mTabTitle.add(new SafetyTitleEntity(getString(R.string.safety_certificate), 3));
        mTabTitle.add(new SafetyTitleEntity(getString(R.string.safety_bank_card), 4));
        mTabTitle.add(new SafetyTitleEntity(getString(R.string.safety_customize), 5));
    }

    @OnClick({R.id.ll_search, R.id.iv_add})
    public void onClick(View view) {
        // ClickUtil is keyed by view id, so a rapid second tap on the same view is dropped before
        // it can open a second activity or dialog.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search:
                SearchActivity.start(mContext, false);
                break;
            case R.id.iv_add:
                // Refills the type list before the dialog is built from it.
                addAccount();
                safetyAddAccountDialog = new SafetyAddAccountDialog(mContext, safetyTypeEntityList);
                safetyAddAccountDialog.show();
                safetyAddAccountDialog.setOnTypeClickCallback((type) -> {
                    // Type 6 is the generator entry: the generated text is passed to
                    // AddSafetyActivity with type 2, the password type. Types 1 to 5 open the add
                    // screen for that type directly.
                    if (type == 6) {
                        passwordGeneratorDialog = new PasswordGeneratorDialog(mContext) {
                            @Override
                            protected void onTouchOutside() {

                            }
                        };
                        passwordGeneratorDialog.show();
                        passwordGeneratorDialog.setOnContentClickCallback((content) -> {
                            AddSafetyActivity.start(mContext, 2, content, false);
                        });
                    } else {
                        AddSafetyActivity.start(mContext, type, false);
                    }
                });
                break;
        }
    }

    /**
     * Insertion order is the order shown in the dialog: the generator first, then types 1 to 5 in
     * the same order as the tabs.
     */
    public void addAccount() {
        safetyTypeEntityList.clear();
        safetyTypeEntityList.add(new SafetyTypeEntity(6, getString(R.string.password_generator), R.drawable.selector_pg));

        safetyTypeEntityList.add(new SafetyTypeEntity(1, getString(R.string.safety_digital_account), R.drawable.selector_da));
        safetyTypeEntityList.add(new SafetyTypeEntity(2, getString(R.string.safety_password), R.drawable.selector_pw));
        safetyTypeEntityList.add(new SafetyTypeEntity(3, getString(R.string.safety_certificate), R.drawable.selector_certificate));
        safetyTypeEntityList.add(new SafetyTypeEntity(4, getString(R.string.safety_bank_card), R.drawable.selector_bc));
        safetyTypeEntityList.add(new SafetyTypeEntity(5, getString(R.string.safety_customize), R.drawable.selector_customize));
    }

    @Override
    public void onSuccess(List<SafetyBannerEntity> list) {
        setData(list);
    }

    /**
     * An entry is handled only if its type is present and not 1, its pix_time is present, and
     * pix_time differs as text from the stored verification time. A handled entry's time is saved,
     * its file decrypted and parsed, and the merge and event run only when the decrypted JSON
     * differs from the local records for the current token.
     */
    @Override
    public void onDownloadSuccess(CloudDownloadEntity cloudDownloadEntity) {
        List<CloudDownloadEntity.ListDTO> list = cloudDownloadEntity.getList();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Appending "" compares both times as strings, so an entry with pix_time 42 is
                // skipped when the verification time is also 42, whatever numeric types hold them.
                if (list.get(i).getType() != null && list.get(i).getType().intValue() != 1 && list.get(i).getPix_time() != null && !TextUtils.equals(list.get(i).getPix_time() + "", Preferences.getVerificationTime() + "")) {
                    // The time is saved before the contents are compared, so it is updated even
                    // when the cloud data matches the local data.
                    Preferences.setSecInfoTime(list.get(i).getPix_time().intValue());
                    safetyinfo = PwEncryUtil.decrypt(list.get(i).getFile());
                    List<SecInfoEntity> secInfoEntityList = GsonUtil.getObjectList(safetyinfo, SecInfoEntity.class);
                    String localSecInfo = GsonUtil.toJson(SecInfoManager.selectSecInfo(Preferences.getToken()));
                    // This is an exact text match, so the same records in a different order or
                    // layout still count as different and go through the merge, which skips
                    // records that already exist locally.
                    if (!TextUtils.equals(safetyinfo, localSecInfo)) {
                        setSafetyinfo(secInfoEntityList);
                        EventBus.getDefault().post(new CloudBackupEvent());
                    }
                }
            }
        }
    }

    /**
     * Merges cloud records into the local store by creation time: a cloud record is saved only if
     * no local record for the current token has the same createTime after formatting by
     * DateUtil.getStringDate. A matching local record is kept unchanged, not overwritten.
     */
    public void setSafetyinfo(List<SecInfoEntity> secInfoEntityList) {
        boolean isAddSecInfo = true;
        // The local records are read once before the loop, so each cloud record is checked only
        // against records that existed before this merge started.
        List<SecInfoEntity> saveSecInfo = SecInfoManager.selectSecInfo(Preferences.getToken());
        for (SecInfoEntity secInfoEntity : secInfoEntityList) {
            // Reset for each cloud record so that an earlier match does not block later ones.
            isAddSecInfo = true;
            for (SecInfoEntity secInfoEntity2 : saveSecInfo) {
                if (TextUtils.equals(DateUtil.getStringDate(secInfoEntity.getCreateTime()), DateUtil.getStringDate(secInfoEntity2.getCreateTime()))) {
                    isAddSecInfo = false;
                    break;
                }
            }
            if (isAddSecInfo) {
                SecInfoManager.saveSecInfo(Preferences.getToken(), secInfoEntity.getType(), secInfoEntity.getTitle(), secInfoEntity.getDeleteAt(), secInfoEntity.getInfo(), secInfoEntity.isIsencrypt(), secInfoEntity.getCreateTime());
            }
        }
    }

    /**
     * Banner data goes through the typed overload below, which onSuccess calls.
     */
    @Override
    public void setData(Object data) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }

    /**
     * Each banner's image is loaded into iv_show. Auto-play is on only when there are at least two
     * banners, so a single banner stays still.
     */
    public void setData(List<SafetyBannerEntity> banners) {
        mBannerAdapter = (BGAChangeBanner.Adapter<RelativeLayout, SafetyBannerEntity>) (banner, itemView, model, position) -> {
            if (model != null) {
                ImageView imageView = itemView.findViewById(R.id.iv_show);
                GlideUtil.create().loadNormalPic(mContext, model.getImage(), imageView);
            }
        };
        mBanner.setAutoPlayAble(banners.size() > 1);
        mBanner.setAdapter(mBannerAdapter);
        mBanner.setData(R.layout.layout_safety_banner, banners, null);
        mBanner.setDelegate((BGAChangeBanner.Delegate<RelativeLayout, SafetyBannerEntity>) (banner, itemView, model, position) -> {
            if (model != null) {
                // "APP" banners are routed by their url key: hotcipher_mall opens the hardware
                // dialog, invite_polite opens invite friends, and any other key does nothing.
                // Every other type opens the url in the web screen under the banner's title.
                if (TextUtils.equals(model.getType(), "APP")) {
                    if (TextUtils.equals(model.getUrl(), "hotcipher_mall")) {
                        buyHardwareDialog = new BuyHardwareDialog(getActivity());
                        buyHardwareDialog.show();
                    } else if (TextUtils.equals(model.getUrl(), "invite_polite")) {
                        InviteFriendsActivity.start(mContext, false);
                    }
                } else {
                    MarketWebActivity.start(mContext, model.getTitle(), model.getUrl(), 0, "", false);
                }
            }
        });
    }

    @Override
    public void onNetError() {

    }
}
