/*
 * Screen where a wallet locks TRX to gain bandwidth or energy and later releases it. initData
 * reads the wallet from the intent, then runs two async queries. The resource query fills the
 * bandwidth and energy totals and progress bars. The account query fills the available balance,
 * the frozen amounts and their expiry times. Tapping the two tabs sets type (1 freeze, 2 thaw),
 * and the two check boxes choose bandwidth or energy. Submit validates the input, asks for the
 * wallet password, and then calls freeze or unfreeze with the decrypted private key. The submit
 * step reads available_balance and the two expiry strings, which the query callbacks fill in.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.WalletPwdDialog;
import com.hm.lotus.util.BalanceUtil;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.DateUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;

import javax.annotation.Nullable;

import org.tron.common.entity.AccountEntity;
import org.tron.common.entity.AccountResource;
import org.tron.common.utils.ByteArray;
import org.tron.walletserver.TronWalletManager;

/**
 * trx质押
 *
 */

public class TronResourceActivity extends BaseManagerActivity {

    /**
     * Intent extra key: start stores the serializable WalletEntity under it and initData reads it
     * back.
     */
    private static final String EXTRA_NAME_WALLETENTITY = "wallet_info";

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    @BindView(R.id.pg_bandwidth)
    ProgressBar mPgBandWidth;//带宽使用情况

    @BindView(R.id.pg_energy)
    ProgressBar mPgEnergy;// 能量

    @BindView(R.id.tv_total_bandwidth)
    TextView mTvTotalWidth;

    @BindView(R.id.tv_used_bandwidth)
    TextView mTvUsedBandWidth;

    @BindView(R.id.tv_total_energy)
    TextView mTvTotalEnergy;

    @BindView(R.id.tv_used_energy)
    TextView mTvUsedEnergy;

    @BindView(R.id.tv_available_balance)
    TextView mTvAvailable;

    @BindView(R.id.et_transfer_amount)
    EditText mTransferAmount;

    @BindView(R.id.tv_freeze_bandwidth)
    TextView mTvfrband;

    @BindView(R.id.tv_freeze_energy)
    TextView mTvFrEnergy;

    @BindView(R.id.tv_freeze)
    TextView mTvFreeze;

    @BindView(R.id.tv_thaw)
    TextView mTvThaw;

    @BindView(R.id.ck_bandwidth)
    CheckBox ckBandWidth;

    @BindView(R.id.ck_resource)
    CheckBox ckResource;

    @BindView(R.id.tv_freeze_time)
    TextView mTvFreezeTime;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.fl_container)
    FrameLayout flState;// 加载状态

    /**
     * Raw figures from the resource query. They stay null when the response omits them. The Net
     * values are added to the free ones to get the bandwidth totals shown.
     */
    private Integer freeNetLimit, NetLimit, EnergyLimit;
    private Integer freeNetUsed, NetUsed, EnergyUsed;
    /**
     * Balance after subunitToBase with 6 decimals. It stays null until the account query returns
     * with a balance, and it is passed to checkFreeze on submit.
     */
    private BigDecimal available_balance;
    /**
     * Base58Check address. It is decoded to hex for the two queries but passed unchanged to freeze
     * and unfreeze.
     */
    private String address;

    /**
     * Read by submit to pick the action and by setChecked to decide whether to show expiry text.
     */
    private int type;// 1 质押 2 解除质押

    /**
     * Formatted expiry times of the frozen bandwidth and energy, set by the account callback. When
     * they are null or empty, setChecked shows the less_than_three text instead.
     */
    private String bandThawTime;
    private String energyThawTime;
    private WalletEntity walletEntity;
    private WalletPwdDialog walletPwdDialog;


    /**
     * When isCloseAfterOpen is true, the context must be an Activity, because it is cast in order
     * to finish it.
     */
    public static void start(Context context, WalletEntity walletEntity, boolean isCloseAfterOpen) {
        Intent intent = new Intent(context, TronResourceActivity.class);

        intent.putExtra(EXTRA_NAME_WALLETENTITY, walletEntity);

        context.startActivity(intent);
        if (isCloseAfterOpen)
            ((Activity) context).finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tron_resource;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.resource));
        // Depends on start having put the wallet extra. The address on the next line is read from
        // it without a null check.
        walletEntity = (WalletEntity) getIntent().getSerializableExtra(EXTRA_NAME_WALLETENTITY);
        address = walletEntity.getWalletddress();

        TronWalletManager.initGRPC(this);

        // Shows the loading animation on flState. Only the account query's callback ends it, so
        // the resource query may still be pending when it disappears.
        onloadStart();

        // Total bandwidth is the free limit plus NetLimit when both are present, for example 5000
        // + 2000 gives a bar maximum of 7000. Without a free limit the text shows 0, NetLimit is
        // not read, and the bar's max is left untouched.
        TronWalletManager.getaccountresource(ByteArray.toHexString(TronWalletManager.decodeFromBase58Check(address)), (AccountResource response) -> {
            if (response != null) {
                if (response.getFreeNetLimit() != null) {
                    freeNetLimit = response.getFreeNetLimit();
                    if (response.getNetLimit() != null) {
                        NetLimit = response.getNetLimit();
                        mTvTotalWidth.setText(getString(R.string.bp, freeNetLimit + NetLimit + ""));
                        mPgBandWidth.setMax(freeNetLimit + NetLimit);
                    } else {
                        mTvTotalWidth.setText(getString(R.string.bp, freeNetLimit + ""));
                        mPgBandWidth.setMax(freeNetLimit);
                    }
                } else {
                    mTvTotalWidth.setText(getString(R.string.bp, 0 + ""));
                }

                // Usage follows the same rule as the limit: free plus Net, or free alone, or 0
                // with the bar progress left unchanged.
                if (response.getFreeNetUsed() != null) {
                    freeNetUsed = response.getFreeNetUsed();

                    if (response.getNetUsed() != null) {
                        NetUsed = response.getNetUsed();
                        mTvUsedBandWidth.setText(getString(R.string.bp, freeNetUsed + NetUsed + ""));
                        mPgBandWidth.setProgress(freeNetUsed + NetUsed);
                    } else {
                        mTvUsedBandWidth.setText(getString(R.string.bp, freeNetUsed + ""));
                        mPgBandWidth.setProgress(freeNetUsed);
                    }
                } else {
                    mTvUsedBandWidth.setText(getString(R.string.bp, 0 + ""));
                }

                if (response.getEnergyLimit() != null) {
                    EnergyLimit = response.getEnergyLimit();
                    mTvTotalEnergy.setText(getString(R.string.gy, EnergyLimit + ""));
                    mPgEnergy.setMax(EnergyLimit);
                } else {
                    mTvTotalEnergy.setText(getString(R.string.gy, 0 + ""));
                }

                if (response.getEnergyUsed() != null) {
                    EnergyUsed = response.getEnergyUsed();
                    mTvUsedEnergy.setText(getString(R.string.gy, EnergyUsed + ""));
                    mPgEnergy.setProgress(EnergyUsed);
                } else {
                    mTvUsedEnergy.setText(getString(R.string.gy, 0 + ""));
                }

            } else {
                // A null response only shows a network error toast, and every field and bar keeps
                // its previous value.
                ToastUtil.create().showImgToast(getResources().getString(R.string.net_err));
            }
        });

        TronWalletManager.getaccount(ByteArray.toHexString(TronWalletManager.decodeFromBase58Check(address)), (AccountEntity response) -> {
            onLoadEnd();
            if (response != null) {
                if (response.getBalance() != null) {
                    // The balance is converted with 6 decimals before display. When it is absent,
                    // available_balance stays null while the text shows 0.
                    available_balance = BalanceUtil.subunitToBase(response.getBalance(), 6);
                    mTvAvailable.setText(getString(R.string.available_balance, available_balance));
                } else {
                    mTvAvailable.setText(getString(R.string.available_balance, 0 + ""));
                }

                if (response.getFrozen() != null) {
                    // Only the first element of the frozen list is read for the amount and for
                    // bandThawTime.
                    mTvfrband.setText(getString(R.string.frozen_bandwidth, BalanceUtil.subunitToBase(response.getFrozen().get(0).getFrozen_balance(), 6)));
                    bandThawTime = DateUtil.stampToDate(response.getFrozen().get(0).getExpire_time() + "");
                } else {
                    mTvfrband.setText(getString(R.string.frozen_bandwidth, 0 + ""));
                }

                if (response.getAccount_resource() != null) {
                    if (response.getAccount_resource().getFrozen_balance_for_energy() != null) {
                        // Energy freezing is nested in account_resource, so both levels are
                        // null-checked before showing 0.
                        mTvFrEnergy.setText(getString(R.string.frozen_energy, BalanceUtil.subunitToBase(response.getAccount_resource().getFrozen_balance_for_energy().getFrozen_balance(), 6)));
                        energyThawTime = DateUtil.stampToDate(response.getAccount_resource().getFrozen_balance_for_energy().getExpire_time() + "");
                    } else {
                        mTvFrEnergy.setText(getString(R.string.frozen_energy, 0 + ""));
                    }
                } else {
                    mTvFrEnergy.setText(getString(R.string.frozen_energy, 0 + ""));
                }

            }
        });

        // Runs at once, before either callback, so the screen opens in freeze mode with bandwidth
        // checked.
        setFreezeState(true);

    }

    @OnClick({R.id.tv_freeze, R.id.tv_thaw, R.id.tv_submit, R.id.ck_bandwidth, R.id.ck_resource, R.id.iv_back})
    public void onclick(View view) {

        // Returns early when ClickUtil reports a fast click for this view id.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_freeze:
                setFreezeState(true);
                break;

            case R.id.tv_thaw:
                setFreezeState(false);
                break;

            // The two check boxes act as a pair: setChecked forces one on and the other off,
            // whatever state the tap left.
            case R.id.ck_bandwidth:
                setChecked(true);
                break;
            case R.id.ck_resource:
                setChecked(false);
                break;
            case R.id.tv_submit:
                // Each check returns an empty string when it passes and a message otherwise, so a
                // non-empty result is shown and submission stops. Freeze mode checks the typed
                // amount against available_balance. Thaw mode checks the chosen resource's expiry.
                if (type == 1) {
                    if (!StringUtil.isEmpty(StringUtil.checkFreeze(this, mTransferAmount.getText().toString(), available_balance))) {
                        showMessage(StringUtil.checkFreeze(this, mTransferAmount.getText().toString(), available_balance));
                        return;
                    }
                } else {
                    if (!StringUtil.isEmpty(StringUtil.checkFreezeTime(this, bandThawTime, energyThawTime, ckBandWidth.isChecked())))
                    {
                        showMessage(StringUtil.checkFreezeTime(this, bandThawTime, energyThawTime, ckBandWidth.isChecked()));
                        return;
                    }

                }
                // A new dialog is created on each submit. Its callback receives the typed
                // password.
                walletPwdDialog = new WalletPwdDialog(this);
                walletPwdDialog.show();
                walletPwdDialog.setOnContentClickCallback((content) -> {
                    // The typed password is encrypted before comparison, so checkTwoPassword
                    // compares it with the stored value in encrypted form. An empty result means
                    // they match.
                    if (StringUtil.isEmpty(StringUtil.checkTwoPassword(this, walletEntity.getPassword(), PwEncryUtil.encrypt(content)))) {
                        walletPwdDialog.dismiss();
                        onloadStart();
                        if (type == 1) {
                            // The boolean selects bandwidth when true and energy when false. The
                            // amount is the raw text from the field, and the private key is
                            // decrypted only for this call. The callback string "true" means
                            // success.
                            TronWalletManager.freeze(address, mTransferAmount.getText().toString(), ckBandWidth.isChecked(), PwEncryUtil.decrypt(walletEntity.getPrivatekey()), s -> {
                                onLoadEnd();
                                if (TextUtils.equals(s, "true")) {
                                    ToastUtil.create().showImgToast(getString(R.string.freeze_successfully));
                                } else {
                                    ToastUtil.create().showImgToast(getString(R.string.freeze_failed));
                                }
                            });
                        } else {
                            // Unfreezing takes no amount, only the address, the resource choice
                            // and the key.
                            TronWalletManager.unfreeze(address, ckBandWidth.isChecked(), PwEncryUtil.decrypt(walletEntity.getPrivatekey()), s -> {
                                onLoadEnd();
                                if (TextUtils.equals(s, "true")) {
                                    ToastUtil.create().showImgToast(getString(R.string.thaw_successfully));
                                } else {
                                    ToastUtil.create().showImgToast(getString(R.string.thaw_failed));
                                }
                            });

                        }

                    } else {
                        // The dialog is not dismissed here, so the user can retype the password.
                        showMessage(getString(R.string.incorrect_password));
                    }
                });

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Sets type, recolors the two tabs, and resets the resource choice to bandwidth through
     * setChecked. Freeze mode shows the top block and the freeze_time text. Thaw mode hides the
     * top block and leaves the time text to setChecked.
     */
    public void setFreezeState(boolean isFreeze) {
        if (isFreeze) {
            type = 1;
            mTvFreeze.setTextColor(getColor(R.color.color_02));
            mTvThaw.setTextColor(getColor(R.color.black));
            mLlTop.setVisibility(View.VISIBLE);
            mTvFreezeTime.setText(getString(R.string.freeze_time));
            mTvSubmit.setText(getString(R.string.freeze));
        } else {
            type = 2;
            mTvFreeze.setTextColor(getColor(R.color.black));
            mTvThaw.setTextColor(getColor(R.color.color_02));
            mLlTop.setVisibility(View.GONE);
            mTvSubmit.setText(getString(R.string.thaw));
        }

        // Called after type is set, because setChecked's expiry text depends on the new mode.
        setChecked(true);
    }

    /**
     * In thaw mode the time text shows the chosen resource's expiry. If that expiry was never
     * received, it falls back to less_than_three. In freeze mode the time text is left as set by
     * setFreezeState.
     */
    public void setChecked(boolean isCheckedBandWidth) {
        if (isCheckedBandWidth) {
            ckBandWidth.setChecked(true);
            ckResource.setChecked(false);
            ckBandWidth.setTextColor(getColor(R.color.color_02));
            ckResource.setTextColor(getColor(R.color.color_969));

        } else {
            ckBandWidth.setChecked(false);
            ckResource.setChecked(true);
            ckBandWidth.setTextColor(getColor(R.color.color_969));
            ckResource.setTextColor(getColor(R.color.color_02));
        }

        //解释质押日期
        if (type == 2) {
            if (isCheckedBandWidth && !TextUtils.isEmpty(bandThawTime)) {
                mTvFreezeTime.setText(getString(R.string.expire_date, bandThawTime));
            } else {
                if (!isCheckedBandWidth && !TextUtils.isEmpty(energyThawTime)) {
                    mTvFreezeTime.setText(getString(R.string.expire_date, energyThawTime));
                } else {
                    mTvFreezeTime.setText(getString(R.string.less_than_three));
                }
            }
        }
    }

    /**
     * Clears the loading animation on flState through ViewUtil. It pairs with onloadStart.
     */
    public void onLoadEnd() {
        ViewUtil.create().setView(flState);
    }

    public void onloadStart() {
        ViewUtil.create().setAnimation(this, flState);

    }

    public void showMessage(String msg) {
        ToastUtil.create().showImgToast(msg);
    }

    /**
     * After the base teardown, calls TronWalletManager.disDispose, since initData and submit start
     * requests whose callbacks touch this activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TronWalletManager.disDispose();
    }
}
