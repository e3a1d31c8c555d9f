// Stand-in for the WalletConnect client's manager (com.zero.walletconnect.walletconnect
// .WalletConnectManager), which no registry here serves: one WalletConnect v1 session at a time
// (Session), its calls handed to the WalletConnectCallBack on the main thread.
package com.zero.walletconnect.walletconnect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mykey.id.walletconnect.Session;

import java.util.Collections;

import okhttp3.OkHttpClient;

public class WalletConnectManager {

    private static final String TAG = "WalletConnectManager";
    private static volatile WalletConnectManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private WallConnectInfoConfig config;
    private Session session;
    /** The chain that the pending session request asked for. */
    private Long requestedChainId;

    public static WalletConnectManager getInstance() {
        if (sInstance == null) {
            synchronized (WalletConnectManager.class) {
                if (sInstance == null) sInstance = new WalletConnectManager();
            }
        }
        return sInstance;
    }

    public void init(Context context, WallConnectInfoConfig config) {
        this.config = config;
    }

    /** Ends any session there is and connects to the bridge of the wc: URI. */
    public void startConnect(Context context, String uri) {
        Session.Config sessionConfig = Session.Config.fromWCUri(uri);
        if (sessionConfig == null) {
            log(true, "not a WalletConnect URI: " + uri);
            return;
        }
        stopConnect();
        requestedChainId = null;
        session = new Session(sessionConfig,
                new Session.PeerMeta(config.url, config.name, config.description, Collections.singletonList(config.icon)),
                config.clientId, client, new Session.Callback() {
            @Override
            public void onMethodCall(Session.MethodCall call) {
                mainHandler.post(() -> dispatch(call));
            }

            @Override
            public void onStatus(String status) {
                log(status.startsWith("error"), status);
            }
        });
        log(false, "connecting to " + sessionConfig.bridge);
        session.init();
    }

    /** Approves the pending session request with this address, on the chain the dApp asked for (1 if none). */
    public void approveSession(String address) {
        if (session == null) return;
        session.approve(Collections.singletonList(address), requestedChainId != null ? requestedChainId : 1L);
    }

    /** Ends the session, telling the dApp, and closes the bridge. */
    public void stopConnect() {
        if (session != null) {
            session.kill();
            session = null;
        }
    }

    private void dispatch(Session.MethodCall call) {
        WalletConnectCallBack callBack = config.walletConnectCallBack;
        log(false, "call " + call.getClass().getSimpleName() + " id " + call.id);
        if (callBack == null) return;
        if (call instanceof Session.MethodCall.SessionRequest) {
            requestedChainId = ((Session.MethodCall.SessionRequest) call).chainId;
            callBack.onSessionRequest((Session.MethodCall.SessionRequest) call);
        } else if (call instanceof Session.MethodCall.SessionUpdate) {
            callBack.onSessionUpdate((Session.MethodCall.SessionUpdate) call);
        } else if (call instanceof Session.MethodCall.SendTransaction) {
            callBack.onSendTransaction((Session.MethodCall.SendTransaction) call);
        } else if (call instanceof Session.MethodCall.SignMessage) {
            callBack.onSignMessage((Session.MethodCall.SignMessage) call);
        } else if (call instanceof Session.MethodCall.Custom) {
            callBack.onCustom((Session.MethodCall.Custom) call);
        } else if (call instanceof Session.MethodCall.Response) {
            callBack.onResponse((Session.MethodCall.Response) call);
        }
    }

    private void log(boolean error, String message) {
        if (config == null || config.logCallBack == null) return;
        if (error) config.logCallBack.e(TAG, message);
        else config.logCallBack.i(TAG, message);
    }
}
