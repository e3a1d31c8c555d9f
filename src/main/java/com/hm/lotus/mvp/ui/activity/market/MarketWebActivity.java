/*
 * Hosts a DApp web page in a Web3View and acts as its wallet. The page's message signing,
 * transaction, eth_call and add-chain requests arrive through listener callbacks on this activity.
 * They are served with the active network and the saved wallet, and the results go back through
 * Web3View success, error or cancel methods. initData reads the launch extras and saved wallet,
 * then initwebview wires the clients, listeners and JavaScript bridge before loading the URL. A
 * menu popup, EventBus subscribers and permission callbacks handle wallet switching, reloads,
 * collecting the entry, and camera or location requests from the page.
 */
package com.hm.lotus.mvp.ui.activity.market;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alphawallet.token.entity.EthereumTypedMessage;
import com.alphawallet.token.entity.SignMessageType;
import com.alphawallet.token.entity.Signable;
import com.alphawallet.token.tools.Numeric;
import com.google.common.primitives.Bytes;
import com.hm.lotus.R;
import com.hm.lotus.app.api.Api;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.entity.EthereumMessage;
import com.hm.lotus.data.entity.MarketEntity;
import com.hm.lotus.data.entity.URLLoadInterface;
import com.hm.lotus.data.event.MarketCollectEvent;
import com.hm.lotus.data.event.MarketCollectSuccessEvent;
import com.hm.lotus.data.event.SwitchWalletEvent;
import com.hm.lotus.market.Web3Transaction;
import com.hm.lotus.market.Web3View;
import com.hm.lotus.market.entity.Address;
import com.hm.lotus.market.entity.DAppFunction;
import com.hm.lotus.market.entity.WalletAddEthereumChainObject;
import com.hm.lotus.market.entity.Web3Call;
import com.hm.lotus.market.listener.OnEthCallListener;
import com.hm.lotus.market.listener.OnSignMessageListener;
import com.hm.lotus.market.listener.OnSignPersonalMessageListener;
import com.hm.lotus.market.listener.OnSignTransactionListener;
import com.hm.lotus.market.listener.OnSignTypedMessageListener;
import com.hm.lotus.market.listener.OnWalletAddEthereumChainObjectListener;
import com.hm.lotus.market.web3j.TokenRepository;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.mvp.ui.dialog.MarketPayDialog;
import com.hm.lotus.mvp.ui.dialog.MarketWalletDialog;
import com.hm.lotus.mvp.ui.dialog.WalletPwdDialog;
import com.hm.lotus.mvp.ui.popwindow.MarketMorePopup;
import com.hm.lotus.repository.EthereumNetworkBase;
import com.hm.lotus.repository.NetworkInfo;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.WalletManager;
import com.hm.lotus.util.request.RequestUtil;
import com.hm.lotus.view.customwebview.WebLoadingListener;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.http.HttpService;

/**
 * Signing and call results reach the page through web3View, carrying the request's callback id or
 * leaf position so the page can match the answer to its pending request.
 */
public class MarketWebActivity extends BaseManagerActivity implements WebLoadingListener, OnSignMessageListener, OnSignPersonalMessageListener, OnSignTransactionListener, OnSignTypedMessageListener, OnEthCallListener, OnWalletAddEthereumChainObjectListener, URLLoadInterface {
    /**
     * Intent extra keys written by start and read back by initData; both sides must use the same
     * names.
     */
    private static final String MARKET_WEB_TITLE = "market_web_title";
    private static final String MARKET_WEB_URL = "market_web_url";
    private static final String MARKET_COLLECT_TYPE = "market_collect_type";
    private static final String MARKET_WEB_COLLECT_CH = "market_collect_ch";

    @BindView(R.id.web3view)
    Web3View web3View;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rl_close)
    RelativeLayout mRlClose;
    @BindView(R.id.rl_exit)
    RelativeLayout mRlExit;

    private String title;//标题
    private String url;//地址
    /**
     * Written by onPageStarted and read by the JavaScript bridge method, which the web view calls
     * off the UI thread, hence volatile.
     */
    private volatile String pageUrl;//当前页面地址
    private WalletEntity walletEntity;//钱包
    private String WalletAddress;
    /**
     * Either 0 or 1; handed to the menu popup, and flipped by MarketCollectEvent after a
     * successful collect request.
     */
    private int CollectType = 0;
    /**
     * Also picks the header buttons: when it is empty, rl_close is hidden and rl_exit is shown.
     */
    private String CollectCh;//收藏
    /**
     * Network used for eth_call, gas price and balance lookups. It is chosen from the wallet type
     * and replaced when the page adds a chain known to EthereumNetworkBase. It may be null when no
     * network matches.
     */
    private NetworkInfo activeNetwork;
    /**
     * Stays -1 when no wallet is saved; passed to WalletUtil for both the chain id and the block
     * name.
     */
    private int WalletType = -1;
    /**
     * Result handler for the message being signed; each handleSignMessage call replaces it.
     */
    private DAppFunction dAppFunction;
    private Disposable disposable;
    private MarketPayDialog marketPayDialog;
    private MarketEntity marketEntity;
    private MarketWalletDialog marketWalletDialog;
    private MarketMorePopup marketMorePopup;
    private CurrencyDialog currencyDialog;
    /**
     * Set by onLoadError and read by onLoadFinish to hide the web view; a tap on the container
     * clears it before retrying.
     */
    private boolean loadErrored;
    private AlertDialog chainSwapDialog;


    /**
     * isFinish closes the calling screen, so context must then be an Activity, otherwise the cast
     * throws ClassCastException.
     */
    public static void start(Context context, String title, String url, int collectType, String collectCh, boolean isFinish) {
        Intent intent = new Intent(context, MarketWebActivity.class);
        intent.putExtra(MARKET_WEB_TITLE, title);
        intent.putExtra(MARKET_WEB_URL, url);
        intent.putExtra(MARKET_COLLECT_TYPE, collectType);
        intent.putExtra(MARKET_WEB_COLLECT_CH, collectCh);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * The extras and wallet are read before initwebview, because initwebview uses WalletType,
     * walletEntity and url.
     */
    @Override
    public void initData(Bundle bundle) {
        setStatusBar(false, false);
        title = getIntent().getStringExtra(MARKET_WEB_TITLE);
        url = getIntent().getStringExtra(MARKET_WEB_URL);
        CollectType = getIntent().getIntExtra(MARKET_COLLECT_TYPE, 0);
        CollectCh = getIntent().getStringExtra(MARKET_WEB_COLLECT_CH);
        mTvTitle.setText(title);
        if (TextUtils.isEmpty(CollectCh)) {
            mRlClose.setVisibility(View.GONE);
            mRlExit.setVisibility(View.VISIBLE);
        }
        // May be null when no wallet is saved; WalletType then keeps -1 and the page gets no
        // address.
        walletEntity = Preferences.getWalletInfo();
        if (walletEntity != null) {
            WalletType = walletEntity.getType();
        }
        initwebview();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_market_web;
    }

    //加载WebView
    public void initwebview() {
        // Chain id and RPC URL are set on the view before loadUrl below, so the first page load
        // already sees them.
        activeNetwork = EthereumNetworkBase.getNetworkByChain(WalletUtil.getChainId(WalletType));
        if (activeNetwork != null) {
            web3View.setChainId(activeNetwork.chainId);
            web3View.setRpcUrl(activeNetwork.rpcServerUrl);
        }
        if (walletEntity != null) {
            // Only an address starting with 0x is handed to the page as the wallet address; the
            // address type is set for any saved wallet.
            if (walletEntity.getWalletddress().startsWith("0x"))
                web3View.setWalletAddress(new Address(walletEntity.getWalletddress()));
            web3View.setAddressType(walletEntity);
        }
        web3View.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String tittle) {
                super.onReceivedTitle(webView, tittle);
                // The page's own title is shown only when the intent carried no title.
                if (TextUtils.isEmpty(title)) mTvTitle.setText(tittle);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // requestCameraPermission denies at once any request that does not include video
                // capture.
                requestCameraPermission(request);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // requestGeoPermission either answers right away or stores the origin and callback
                // until the permission result arrives.
                requestGeoPermission(origin, callback);
            }

        });
        // Registers this activity for each signing, eth_call, load and add-chain callback of the
        // view.
        web3View.setOnSignMessageListener(this);
        web3View.setOnSignPersonalMessageListener(this);
        web3View.setOnSignTransactionListener(this);
        web3View.setOnSignTypedMessageListener(this);
        web3View.setOnEthCallListener(this);
        web3View.setWebLoadCallback(this);
        web3View.setWebLoadListener(this);

        web3View.setOnWalletAddEthereumChainObjectListener(this);

        // resetView runs before loading, in the same order that reload uses.
        web3View.resetView();
        // Page scripts reach JavascriptInterface under the name HotCipher; its setMarketState
        // returns a JSON string.
        web3View.addJavascriptInterface(new JavascriptInterface(this), "HotCipher");
        web3View.loadUrl(url);

        IX5WebViewExtension ix5WebViewExtension = web3View.getX5WebViewExtension();
        if (ix5WebViewExtension != null) {
            ix5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        // While history exists, both down and up events of the back key are consumed, but goBack
        // runs only on ACTION_DOWN, so one press goes back exactly one page.
        web3View.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && web3View.canGoBack()) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) web3View.goBack();
                return true;
            }
            return false;
        });
        web3View.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String urlName, Bitmap favicon) {
                // Tracks the URL of the page now loading; setMarketState compares its authority
                // before adding the authorization.
                pageUrl = urlName;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlName) {
                // The scheme is the text before the first colon. For example, tel:123 splits into
                // tel and 123 and opens a dialer chooser titled Call 123. http and https links
                // fall through to false, so the view loads them itself.
                String[] urlParse = urlName.split(":");

                if (urlParse != null && urlParse.length > 1) {
                    switch (urlParse[0]) {
                        case "mailto": {
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse(urlName));
                            startActivity(Intent.createChooser(intent, "Email: " + urlParse[1]));
                            return true;
                        }
                        case "tel": {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(urlName));
                            startActivity(Intent.createChooser(intent, "Call " + urlParse[1]));
                            return true;
                        }
                    }
                }

                return false;
            }
        });

    }

    /**
     * Request codes matched in onRequestPermissionsResult. The callbacks below are held until that
     * result arrives.
     */
    public static final int REQUEST_CAMERA_ACCESS = 111;
    public static final int REQUEST_FINE_LOCATION = 110;
    /**
     * Only one pending camera request and one pending location request are kept; a newer request
     * overwrites the stored one.
     */
    private PermissionRequest requestCallback = null;
    private GeolocationPermissionsCallback geoCallback = null;
    private String geoOrigin;

    // 获取视频权限
    private void requestCameraPermission(PermissionRequest request) {
        String[] requestedResources = request.getResources();
        // Stored before asking for the permission, so onRequestPermissionsResult can grant or deny
        // this request later.
        requestCallback = request;

        for (String r : requestedResources) {
            if (r.equals("android.webkit.resource.VIDEO_CAPTURE")) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_ACCESS);
                return;
            }
        }
        request.deny();
    }


    // 获取地址权限
    private void requestGeoPermission(String origin, GeolocationPermissionsCallback callback) {
        // When location permission is already held, the page is answered at once with allow and no
        // retain. Otherwise the origin and callback wait for the permission result.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            geoCallback = callback;
            geoOrigin = origin;
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
        } else {
            callback.invoke(origin, true, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the system dialog is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_CAMERA_ACCESS && requestCallback != null) {
            // On grant, every resource the page asked for is granted, not only video capture.
            if (granted) requestCallback.grant(requestCallback.getResources());
            else requestCallback.deny();
            // Cleared so that a later result with the same code cannot answer this request again.
            requestCallback = null;
        } else if (requestCode == REQUEST_FINE_LOCATION && geoCallback != null) {
            geoCallback.invoke(geoOrigin, granted, false);
            geoCallback = null;
        }
    }

    @Override
    public void onEthCall(Web3Call call) {
        // Runs the page's eth_call from the wallet address against the active chain's node on an
        // io thread. The hex result or the error message is posted to the call's leaf position on
        // the main thread. The null checks cover a reply that arrives after onDestroy has cleared
        // web3View.
        Single.fromCallable(() -> TokenRepository.getWeb3jService(activeNetwork.chainId).ethCall(Transaction.createEthCallTransaction(walletEntity.getWalletddress(), call.to.toString(), call.payload), call.blockParam).send())
                .map(EthCall::getValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (web3View != null)
                                web3View.onCallFunctionSuccessful(call.leafPosition, result);
                        },
                        throwable -> {
                            if (web3View != null)
                                web3View.onCallFunctionError(call.leafPosition, throwable.getMessage());
                        }
                ).isDisposed();

    }

    @Override
    public void onSignMessage(EthereumMessage message) {
        handleSignMessage(message);
    }

    @Override
    public void onSignPersonalMessage(EthereumMessage message) {
        handleSignMessage(message);
    }

    /**
     * The gas price is fetched synchronously on a new thread. That thread prepares its own Looper
     * and keeps it running with loop() until the balance callback calls quitSafely. The pay dialog
     * is then built on the UI thread with the gas price, balance and active network.
     */
    @Override
    public void onSignTransaction(Web3Transaction transaction, String url) {
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    new Thread(() -> {
                        Looper.prepare();
                        final Looper looper = Looper.myLooper();
                        BigInteger gas = TokenRepository.getGasPrice(Web3j.build(new HttpService(activeNetwork.rpcServerUrl)));
                        TokenRepository.getBalance(Web3j.build(new HttpService(activeNetwork.rpcServerUrl)), walletEntity.getWalletddress(), money -> {
                            looper.quitSafely();
                            runOnUiThread(() -> {
                                /**参数展示*/
                                marketPayDialog = new MarketPayDialog(this, transaction, walletEntity, gas, money, activeNetwork);
                                marketPayDialog.show();
                                marketPayDialog.setOnClickCallback(type -> {
                                    // Dialog type 1 means the user refused, and the page is sent a
                                    // cancel. The content callback hands the signed data back as a
                                    // success.
                                    if (type == 1)
                                        web3View.onSignCancel(transaction.leafPosition);
                                });
                                /***返回函数*/
                                marketPayDialog.setOnContentClickCallback(data -> {
                                    web3View.onSignTransactionSuccessful(transaction, data);
                                });
                            });
                        });
                        Looper.loop();

                    }).start();
                });
    }


    @Override
    public void onSignTypedMessage(EthereumTypedMessage message) {
        // Typed data with no prehash, or marked SIGN_ERROR, is refused at once, because
        // handleSignMessage signs the prehash.
        if (message.getPrehash() == null || message.getMessageType() == SignMessageType.SIGN_ERROR) {
            web3View.onSignCancel(message.getCallbackId());
        } else {
            handleSignMessage(message);
        }
    }

    @Override
    public void onWalletAddEthereumChainObject(WalletAddEthereumChainObject chainObj) {
        // Switches only to chains known to EthereumNetworkBase. For an unknown id the current
        // network stays, but the page is reloaded either way.
        NetworkInfo network = EthereumNetworkBase.getNetworkByChain(chainObj.getChainId());
        if (network != null) {
            activeNetwork = network;
            web3View.setChainId(activeNetwork.chainId);
            web3View.setRpcUrl(activeNetwork.rpcServerUrl);
        }
        web3View.reload();
    }

    @Override
    public void onLoadError() {
        // Only records the failure; onLoadFinish decides what is shown.
        loadErrored = true;
    }

    @Override
    public void onLoadStart() {
        // ViewUtil works on the same container that onLoadFinish later passes to setView.
        ViewUtil.create().setAnimation(this, mFlContainer);
    }

    @Override
    public void onLoadFinish() {
        // After a failed load the web view is hidden, leaving the container, whose tap clears the
        // flag and reloads.
        if (loadErrored) {
            web3View.setVisibility(View.GONE);
        } else {
            web3View.setVisibility(View.VISIBLE);
        }

        ViewUtil.create().setView(mFlContainer);
    }

    /**
     * Shared by plain, personal and typed message requests. The handler built here reports to the
     * page, and a password dialog must succeed before anything is signed.
     */
    private void handleSignMessage(Signable message) {
        dAppFunction = new DAppFunction() {
            @Override
            public void DAppError(Throwable error, Signable message) {
                web3View.onSignCancel(message.getCallbackId());
            }

            @Override
            public void DAppReturn(byte[] data, Signable message) {
                // The signature bytes are r, s and v joined in that order. For example, 32 + 32 +
                // a one-byte v gives 65 bytes, which is 0x followed by 130 hex digits.
                String signHex = Numeric.toHexString(data);
                Log.d(TAG, "Initial Msg: " + message.getMessage());
                web3View.onSignMessageSuccessful(message, signHex);
            }
        };
        ToastUtil.create().showImgToast(message.getMessage());
        // As for a transaction: the wallet password is asked for, then the wallet's key signs.
        WalletPwdDialog walletPwdDialog = new WalletPwdDialog(this);
        walletPwdDialog.show();
        // Closing it refuses the signature, and the page hears so.
        walletPwdDialog.setOnCancelListener(dialog -> dAppFunction.DAppError(null, message));
        walletPwdDialog.setOnContentClickCallback(password -> {
            // A non-empty result from checkTwoPassword is treated as a wrong password: a toast is
            // shown and the dialog stays open for another try.
            if (!StringUtil.isEmpty(StringUtil.checkTwoPassword(this, walletEntity.getPassword(), PwEncryUtil.encrypt(password)))) {
                ToastUtil.create().showToast(getString(R.string.incorrect_password));
                return;
            }
            walletPwdDialog.dismiss();
            // The private key is decrypted only after the password matches. needToHash false signs
            // the prehash bytes as given, without hashing them again.
            ECKeyPair keyPair = Credentials.create(PwEncryUtil.decrypt(walletEntity.getPrivatekey())).getEcKeyPair();
            Sign.SignatureData signature = Sign.signMessage(message.getPrehash(), keyPair, false);
            dAppFunction.DAppReturn(Bytes.concat(signature.getR(), signature.getS(), signature.getV()), message);
        });
    }

    /**
     * Bound by the ViewBinding class to four views. isFastClick drops repeated taps on the same
     * view id.
     */
    @OnClick({R.id.fl_container, R.id.iv_close, R.id.iv_right,R.id.rl_exit})
    public void OnClick(View view) {
        if (!ClickUtil.isFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.fl_container:
                    // The flag is cleared first so that onLoadFinish shows the web view again if
                    // the reload succeeds.
                    loadErrored = false;
                    reload();
                    break;
                case R.id.iv_close:
                case R.id.rl_exit:
                    finish();
                    break;
                case R.id.iv_right:
                    // Menu action codes: 1 switches the wallet, 2 reloads, 3 copies the current
                    // URL, 4 starts MarketShareActivity, and 5 shows the disclaimer dialog.
                    marketMorePopup = new MarketMorePopup();
                    marketMorePopup.create(this, CollectType);
                    marketMorePopup.showdate(mIvRight);
                    marketMorePopup.setOnClickCallback(type -> {
                        switch (type) {
                            case 1:
                                // Switching needs a current wallet; the dialog lists the wallets
                                // that WalletManager returns for the login token and this wallet's
                                // type.
                                if (walletEntity != null) {
                                    WalletAddress = walletEntity.getWalletddress();
                                    marketWalletDialog = new MarketWalletDialog(this, WalletManager.selectWallet(Preferences.getToken(), walletEntity.getType()), WalletAddress);
                                    marketWalletDialog.show();
                                    marketWalletDialog.setOnContentClickCallback(data -> {
                                        /**更换钱包地址 重新加载*/
                                        walletEntity = Preferences.getWalletInfo();
                                        web3View.setWalletAddress(new Address(walletEntity.getWalletddress()));
                                        reload();
                                        EventBus.getDefault().post(new SwitchWalletEvent());
                                    });
                                }
                                break;
                            case 2:
                                reload();
                                break;
                            case 3:
                                SystemUtil.copyText(this, web3View.getUrl());
                                break;
                            case 4:
                                MarketShareActivity.start(this, CollectCh,title, false);
                                break;
                            case 5:
                                currencyDialog = new CurrencyDialog(this);
                                currencyDialog.show();
                                currencyDialog.setType(3);
                                currencyDialog.setSmallTitleText(getString(R.string.disclaimer_content));
                                currencyDialog.setTextColor(R.color.color_99, R.color.color_02);
                                break;
                        }

                    });
                    break;
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void startProgress(int progress) {

    }

    @Override
    public void onWebpageLoadFail() {

    }

    /**
     * Resets the view and then reloads, in the same order as the first load; used by the container
     * tap and by the menu.
     */
    public void reload() {
        web3View.resetView();
        web3View.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchWalletEvent(SwitchWalletEvent event) {
        if (event != null) {
            /**更新当前钱包*/
            walletEntity = Preferences.getWalletInfo();
        }
    }


    /**
     * 收藏
     ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MarketCollectEvent(MarketCollectEvent event) {
        // Event type 0 sends 1 and, on code 200, sets CollectType to 1; any other type sends 2 and
        // sets it to 0. The new state is posted with the channel in MarketCollectSuccessEvent. The
        // server's message is shown whether or not the request succeeded.
        if (event != null) {
            RequestUtil.create().collect(CollectCh, event.getType() == 0 ? "1" : "2", bean -> {
                if (bean != null && bean.getCode() == 200) {
                    CollectType = event.getType() == 0 ? 1 : 0;
                    /**返回红心*/
                    MarketCollectSuccessEvent event1 = new MarketCollectSuccessEvent();
                    event1.setType(CollectType);
                    event1.setCh(CollectCh);
                    EventBus.getDefault().post(event1);
                }
                if (bean != null) {
                    ToastUtil.create().showToast(bean.getMessage());
                }
            });
        }
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN acts. Back first walks the page history and finishes the activity only
        // when none is left.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && web3View.canGoBack()) {
                web3View.goBack();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭请求
        RequestUtil.create().disDispose();
        if (web3View != null) {
            web3View.destroy();
            // Clearing the field lets the eth_call callbacks notice a destroyed view and skip it.
            web3View = null;
        }

    }

    /**
     * 返回供前端调用的接口的实列；
     */

    public class JavascriptInterface {
        private Context context;

        private JavascriptInterface(Context context) {
            this.context = context;
        }
        /**
         * 返回市场页面所需的语言、链和授权信息；授权只给应用自己的 DApp 站点的页面
         */
        @android.webkit.JavascriptInterface
        public String setMarketState() {
            // A new MarketEntity is built on each call, and the block name uses WalletType, which
            // is -1 when no wallet was saved.
            marketEntity = new MarketEntity();
            marketEntity.setLanguage(Preferences.getLanguage());
            marketEntity.setBlock(WalletUtil.getBlock(WalletType, false));
            // String.valueOf keeps Uri.parse from receiving null before any page has started; the
            // text null has no authority, so it cannot match.
            if (TextUtils.equals(Uri.parse(String.valueOf(pageUrl)).getAuthority(), Uri.parse(Api.API_MARKETDAPP).getAuthority()))
                marketEntity.setAuthorization(Preferences.getAuthorization());
            return GsonUtil.toJson(marketEntity);
        }
    }


}
