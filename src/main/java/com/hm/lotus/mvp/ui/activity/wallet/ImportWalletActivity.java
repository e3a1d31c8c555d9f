/*
 * Offers the ways to import a wallet of a given type. The type arrives as an int intent extra,
 * decides which import rows are visible, and is passed unchanged to whichever import screen the
 * user picks. Back and row clicks pass a per-view-id ClickUtil.isFastClick check before the
 * switch.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.activity.wallet.importwallet.ImportByKeystoreActivity;
import com.hm.lotus.mvp.ui.activity.wallet.importwallet.ImportByMnActivity;
import com.hm.lotus.mvp.ui.activity.wallet.importwallet.ImportByPrivateKeyActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.jess.arms.di.component.AppComponent;

public class ImportWalletActivity extends BaseManagerActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_privatekey)
    RelativeLayout mRlPrivateKey;
    @BindView(R.id.rl_keystore)
    RelativeLayout mRlKeyStore;
    @BindView(R.id.rl_mnemonic)
    RelativeLayout mRlMnemonic;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.view_line2)
    View mViewLine2;
    private int mType;
    private static final String EXTRA_NAME_TYPE = "type";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * With isFinish true the context is cast to Activity and finished, so it must be an Activity
     * in that case.
     */
    public static void start(Context context, int type, boolean isFinish) {
        Intent intent = new Intent(context, ImportWalletActivity.class);
        intent.putExtra(EXTRA_NAME_TYPE, type);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        mTvTitle.setText(getString(R.string.import_wallet));
        // A missing extra yields -1, which hides the keystore row and its divider but keeps the
        // mnemonic row, like any type other than 1 or 5; type 5 hides both the keystore and
        // mnemonic rows.
        mType = getIntent().getIntExtra(EXTRA_NAME_TYPE, -1);
        // keystore import is only offered for wallet type 1, mnemonic import is hidden for type 5
        mRlKeyStore.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        // mViewLine follows the keystore row's visibility; mViewLine2 keeps whatever the layout
        // defines.
        mViewLine.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        mRlMnemonic.setVisibility(mType == 5 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_import_wallet;
    }

    @OnClick({R.id.iv_back, R.id.rl_privatekey, R.id.rl_keystore, R.id.rl_mnemonic})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_privatekey:
                // Each import screen gets the same mType and is started without finishing this
                // screen, so back returns here.
                ImportByPrivateKeyActivity.start(this, mType, false);
                break;
            case R.id.rl_keystore:
                ImportByKeystoreActivity.start(this, mType, false);
                break;
            case R.id.rl_mnemonic:
                ImportByMnActivity.start(this, mType, false);
                break;
            default:
                break;
        }
    }
}
