/*
 * Connects the saved wallet to a WalletConnect peer whose link arrives as the "qrCode" extra.
 * initData first initializes the WalletConnectManager singleton with a random client id, the app's
 * metadata and two callbacks. It then calls retrieveQrCode, which loads walletEntity and starts
 * the connection. When the peer sends a session request, the callback ends the loading state. If
 * the wallet type maps to a non-zero chain id, it approves with the wallet address and shows the
 * peer's icon, description, name, URL and chain. Disconnect stops the connection and closes the
 * screen.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.view.ChainName;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;
import com.mykey.id.walletconnect.Session;
import com.zero.walletconnect.walletconnect.WallConnectInfoConfig;
import com.zero.walletconnect.walletconnect.WalletConnectCallBack;
import com.zero.walletconnect.walletconnect.WalletConnectManager;
import com.zero.walletconnect.walletconnect.WalletConnectUtil;
import com.zero.walletconnect.walletconnect.log.LogCallBack;

import java.util.UUID;

public class WalletConnectActivity extends BaseManagerActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.peer_name)
    TextView mPeerName;

    @BindView(R.id.chain_name)
    ChainName mChainName;

    @BindView(R.id.connection_status)
    TextView mStatusText;

    @BindView(R.id.text_name)
    TextView mTextName;

    @BindView(R.id.peer_url)
    TextView mPeerUrl;

    @BindView(R.id.icon)
    ImageView icon;

    //加载框
    @BindView(R.id.fl_container)
    FrameLayout flState;

    @BindView(R.id.layout_info)
    LinearLayout infoLayout;

    private String qrCode;
    private WalletEntity walletEntity;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.title_wallet_connect);

        // Must run before retrieveQrCode, because that method starts the connection through the
        // same singleton this call configures.
        initWalletConnect(this);

        retrieveQrCode();
    }

    /**
     * A new random UUID is built on every call, so each initialization presents a different client
     * id.
     */
    public void initWalletConnect(Context context) {
        WalletConnectManager.getInstance().init(context, new WallConnectInfoConfig()
                .setClientId(UUID.randomUUID().toString())
                .setName(HMConstant.APP_NAME)
                .setUrl(HMConstant.APP_URL)
                .setIcon(HMConstant.APP_ICON_URL)
                .setDescription(HMConstant.APP_DESCRIPTION).setLogCallBack(logCallBack)
                .setWalletConnectCallBack(walletConnectCallBack));
    }

    /**
     * Field initializers run during construction, so both callbacks already exist when initData
     * passes them to the manager.
     */
    private WalletConnectCallBack walletConnectCallBack = new WalletConnectCallBack() {

        @Override
        public void onSessionRequest(Session.MethodCall.SessionRequest sessionRequest) {
            Log.e(TAG, "in onSessionRequest");

            // The loading view is replaced by the info layout for every session request, whether
            // or not it is approved.
            onLoadEnd();
            // walletEntity here is the one loaded in retrieveQrCode before the connection started;
            // a chain id of 0 skips approval and only shows the connect_eth message.
            long chainId = WalletUtil.getChainId(walletEntity.getType());
            if(chainId != 0){
                WalletConnectManager.getInstance().approveSession(walletEntity.getWalletddress());
                Session.PeerMeta peerMeta = sessionRequest.getPeer().getMeta();
                // The first peer icon is taken; a peer sending an empty icon list gets no icon.
                if (!peerMeta.getIcons().isEmpty()) {
                    GlideUtil.create().loadCirclePic(WalletConnectActivity.this, peerMeta.getIcons().get(0), icon);
                }
                // An empty or null description hides the line entirely instead of showing a blank
                // row.
                if (!TextUtils.isEmpty(peerMeta.getDescription())) {
                    mPeerName.setVisibility(View.VISIBLE);
                    mPeerName.setText(peerMeta.getDescription());
                } else {
                    mPeerName.setVisibility(View.GONE);
                }
                mTextName.setText(peerMeta.getName());
                mPeerUrl.setText(peerMeta.getUrl());
                // Recomputes the same chain id as above, which is non-zero on this branch.
                mChainName.setChainID(WalletUtil.getChainId(walletEntity.getType()));
            }else{
                ToastUtil.create().showImgToast(getResources().getString(R.string.connect_eth));
            }

        }

        // These remaining handlers only log or do nothing here, so updates, transactions, signing,
        // custom calls and responses get no reply from this screen.
        @Override
        public void onSessionUpdate(Session.MethodCall.SessionUpdate sessionUpdate) {
        }

        @Override
        public void onSendTransaction(Session.MethodCall.SendTransaction sendTransaction) {
            Log.e(TAG, "in onSendTransaction");
        }

        @Override
        public void onSignMessage(Session.MethodCall.SignMessage signMessage) {
            Log.e(TAG, "in onSignMessage");
        }

        @Override
        public void onCustom(Session.MethodCall.Custom custom) {
            Log.e(TAG, "in onCustom");
        }

        @Override
        public void onResponse(Session.MethodCall.Response response) {

        }
    };
    /**
     * Forwards the library's log output to Android's Log at the matching level.
     */
    private LogCallBack logCallBack = new LogCallBack() {
        @Override
        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        @Override
        public void i(String tag, String message) {
            Log.i(tag, message);
        }
    };


    /**
     * With extras present, an empty saved address returns without connecting, and a string not
     * recognized as the WalletConnect protocol is silently skipped; missing extras show a toast
     * and close the screen.
     */
    private void retrieveQrCode() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qrCode = bundle.getString("qrCode");
            walletEntity = Preferences.getWalletInfo();
            if (TextUtils.isEmpty(walletEntity.getWalletddress())) {
                return;
            }
            if (WalletConnectUtil.isWalletConnectProtocol(qrCode))
                WalletConnectManager.getInstance().startConnect(this, qrCode);
        } else {
            Toast.makeText(this, "Error retrieving QR code", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_wallet_connect;
    }

    @OnClick({R.id.iv_back, R.id.tv_disconnect})
    public void onclick(View view) {
        // Fast repeat taps on the same id are dropped before any action.
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_disconnect:
                // The session is stopped only on disconnect; the back button finishes without
                // stopping it.
                WalletConnectManager.getInstance().stopConnect();
                finish();
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Hands flState to ViewUtil.setView and reveals the peer info; onloadStart is the reverse,
     * animating flState and hiding the info block.
     */
    public void onLoadEnd() {
        ViewUtil.create().setView(flState);
        infoLayout.setVisibility(View.VISIBLE);
    }

    public void onloadStart() {
        ViewUtil.create().setAnimation(this, flState);
        infoLayout.setVisibility(View.GONE);
    }
}
