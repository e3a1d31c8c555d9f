/*
 * Shows one wallet's details and puts a password check in front of its sensitive actions. The
 * wallet id from the intent selects a WalletEntity for the current token. That entity fills the
 * name and address and decides whether the keystore and mnemonic export rows appear. Export and
 * delete open a password dialog whose callback either starts an export screen with the stored
 * value or deletes the wallet and chooses a new current one. EventBus handlers reload walletEntity
 * after the name or password changes elsewhere, so later checks read fresh data.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.event.DeleteWalletEvent;
import com.hm.lotus.data.event.UpdateWalletNameEvent;
import com.hm.lotus.data.event.UpdateWalletPwdEvent;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.WalletPwdDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageWalletActivity extends BaseManagerActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_wallet_name)
    TextView mTvWalletName;
    @BindView(R.id.tv_wallet_address)
    TextView mTvWalletAddress;
    @BindView(R.id.rl_export_mnemonic)
    RelativeLayout mRlexportMnemonic;
    @BindView(R.id.rl_export_keystore)
    RelativeLayout mRlExportKeyStore;
    @BindView(R.id.view_private_key)
    View mPrivateKeyLine;
    @BindView(R.id.view_keystore_line)
    View mKeystoreLine;

    private static final String EXTRA_NAME_WALLETID = "wallet_id";
    /**
     * Cached wallet row read by every click handler and by the password callback, so it must be
     * reloaded whenever the stored row changes.
     */
    private WalletEntity walletEntity;
    private WalletPwdDialog walletPwdDialog;
    private int mId;
    /**
     * Used only during deletion, to choose which wallet becomes current.
     */
    private List<WalletEntity> walletEntityList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    public static void start(Context context, int id, boolean isFinish) {
        Intent intent = new Intent(context, ManageWalletActivity.class);
        intent.putExtra(EXTRA_NAME_WALLETID, id);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.manage_wallet));
        if (getIntent() != null) {
            // If the extra is absent mId stays 0, and that id drives the lookup, the deletion and
            // the name reload.
            mId = getIntent().getExtras().getInt(EXTRA_NAME_WALLETID);
        }
        walletEntity = WalletManager.selectSingleWallet(Preferences.getToken(), mId);
        mTvWalletAddress.setText(walletEntity.getWalletddress());
        mTvWalletName.setText(walletEntity.getWalletname());

        // Each row hides along with a divider: an empty keystore hides its row and line, and an
        // empty mnemonic hides its row and the private-key line.
        if (TextUtils.isEmpty(walletEntity.getKeystore())) {
            mRlExportKeyStore.setVisibility(View.GONE);
            mKeystoreLine.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(walletEntity.getMnemonic())) {
            mRlexportMnemonic.setVisibility(View.GONE);
            mPrivateKeyLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_manage_wallet;
    }

    @OnClick({R.id.iv_back, R.id.rl_wallt_name, R.id.rl_wallet_password, R.id.rl_export_keystore, R.id.rl_export_privatekey, R.id.rl_export_mnemonic, R.id.tv_delete_wallet})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wallt_name:
                ModifyNicknameActivity.start(this, walletEntity.getId(), walletEntity.getWalletname(), false);
                break;
            case R.id.rl_wallet_password:
                ChangeWalletPasswordActivity.start(this, walletEntity.getId(), walletEntity.getPassword(), false);
                break;
            case R.id.rl_export_keystore:
                // Export and delete never run directly; each only opens the password dialog with a
                // code that the callback switches on.
                showPwdDialog(1);
                break;
            case R.id.rl_export_privatekey:
                showPwdDialog(2);
                break;
            case R.id.rl_export_mnemonic:
                showPwdDialog(3);
                break;
            case R.id.tv_delete_wallet:
                showPwdDialog(4);
                break;
            default:
                break;
        }
    }

    // mType: 1 export keystore, 2 export private key, 3 export mnemonic, otherwise delete the wallet
    public void showPwdDialog(int mType) {
        walletPwdDialog = new WalletPwdDialog(this);
        walletPwdDialog.show();
        walletPwdDialog.setOnContentClickCallback(content -> {
            // The entry is encrypted with PwEncryUtil before the comparison, so passwords are
            // compared in stored form; a non-empty message means the check failed.
            String message = StringUtil.checkTwoPassword(this, walletEntity.getPassword(), PwEncryUtil.encrypt(content));
            if (!StringUtil.isEmpty(message)) {
                showMessage(getString(R.string.incorrect_password));
                // Returning here skips dismiss, so the dialog stays showing after the toast.
                return;
            }
            if (mType == 1) {
                // Stored values are passed as they are; ExportPrivateKeyActivity decrypts its
                // value only for display.
                ExportKeyStoreActivity.start(this, walletEntity.getKeystore(), false);
            } else if (mType == 2) {
                ExportPrivateKeyActivity.start(this, walletEntity.getPrivatekey(), false);
            } else if (mType == 3) {
                ExportMnemonicActivity.start(this, walletEntity.getMnemonic(), false);
            } else {
                //删除
                WalletManager.deleteWallet(Preferences.getToken(), mId);
                showMessage(getString(R.string.delete_success));
                // The new current wallet is the last entry of the same type, or else the last of
                // any type, or else none. For example, with A and B of type 1 and C of type 2,
                // deleting C leaves no type-2 wallet, so the full list [A, B] makes B current.
                walletEntityList = WalletManager.selectWallet(Preferences.getToken(), walletEntity.getType());
                if (walletEntityList.size() == 0) {
                    walletEntityList = WalletManager.selectWallet(Preferences.getToken());
                }
                if (walletEntityList.size() != 0) {
                    Preferences.setWalletInfo(walletEntityList.get(walletEntityList.size() - 1));
                } else {//无任意钱包
                    Preferences.setWalletInfo(null);
                }
                DeleteWalletEvent deleteWalletEvent = new DeleteWalletEvent();
                deleteWalletEvent.setType(walletEntity.getType());
                // The event carries the deleted wallet's type, and finish follows so this screen
                // does not stay on a deleted wallet.
                EventBus.getDefault().post(deleteWalletEvent);
                finish();
            }
            // Runs for all four codes once the password check passes, including after finish in
            // the delete branch.
            walletPwdDialog.dismiss();
        });
    }

    /**
     * Updates the displayed label and reloads walletEntity so that it carries the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateWalletNameEvent(UpdateWalletNameEvent updateWalletNameEvent) {
        if (updateWalletNameEvent != null) {
            mTvWalletName.setText(updateWalletNameEvent.getWalletname());
            walletEntity = WalletManager.selectSingleWallet(Preferences.getToken(), mId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateWalletPwdEvent(UpdateWalletPwdEvent updateWalletPwdEvent) {
        if (updateWalletPwdEvent != null) {
            // Reloads by the event's id rather than mId, so walletEntity becomes whichever wallet
            // the event names.
            walletEntity = WalletManager.selectSingleWallet(Preferences.getToken(), updateWalletPwdEvent.getId());
        }
    }

    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }

}
