/*
 * Turns a WebView into a DApp browser with an injected Ethereum provider. The setters store chain
 * id, node URL, wallet address and wallet type, and resetView must run after them to build
 * providerScript, which Web3ViewClient injects at every page start and finish. Wallet methods in
 * the script reach SignCallbackJSInterface, which builds a request object carrying the page's call
 * id and posts it to the matching listener on the main thread. The host then calls one of the
 * public result methods with that id, and answer or error run a script that settles the page's
 * pending promise.
 */
package com.hm.lotus.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alphawallet.token.entity.EthereumTypedMessage;
import com.alphawallet.token.entity.SignMessageType;
import com.alphawallet.token.entity.Signable;
import com.google.gson.Gson;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.entity.EthereumMessage;
import com.hm.lotus.data.entity.URLLoadInterface;
import com.hm.lotus.market.entity.Address;
import com.hm.lotus.market.entity.WalletAddEthereumChainObject;
import com.hm.lotus.market.entity.Web3Call;
import com.hm.lotus.market.listener.OnEthCallListener;
import com.hm.lotus.market.listener.OnSignMessageListener;
import com.hm.lotus.market.listener.OnSignPersonalMessageListener;
import com.hm.lotus.market.listener.OnSignTransactionListener;
import com.hm.lotus.market.listener.OnSignTypedMessageListener;
import com.hm.lotus.market.listener.OnWalletAddEthereumChainObjectListener;
import com.hm.lotus.view.customwebview.WebLoadingListener;
import com.hm.lotus.wallet.util.WalletUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.math.BigInteger;

import org.json.JSONObject;
import org.web3j.protocol.core.DefaultBlockParameter;
import org.web3j.utils.Numeric;

/**
 * The DApp browser's WebView. It gives each page an Ethereum provider (window.ethereum) whose
 * wallet requests come through the JS interface to the listeners set here, and hands each answer
 * or error back to the page's pending request by its call id.
 */
public class Web3View extends WebView {
    /**
     * Name of the JS interface the provider script calls.
     */
    private static final String JS_PROTOCOL_NAME = "HotCipherWeb3";
    /**
     * Gas of a plain transfer, used when the page names no gas limit.
     */
    private static final BigInteger DEFAULT_GAS_LIMIT = BigInteger.valueOf(21000);

    /**
     * The injected provider. Requests that need the wallet go to the JS interface with a new call
     * id and wait for _answer/_error with that id; any other method goes to the node at rpcUrl.
     */
    private static final String PROVIDER_JS = "(function(){if(window.ethereum&&window.ethereum.isHotCipher)return;"
            + "var b=window." + JS_PROTOCOL_NAME + ",cbs={},n=1;"
            + "function call(m,a){return new Promise(function(res,rej){var id=n++;cbs[id]={res:res,rej:rej};b[m].apply(b,[id].concat(a));});}"
            + "function rpc(r){return fetch(__RPC__,{method:'POST',headers:{'Content-Type':'application/json'},"
            + "body:JSON.stringify({jsonrpc:'2.0',id:n++,method:r.method,params:r.params||[]})})"
            + ".then(function(x){return x.json();}).then(function(j){if(j.error)throw new Error(j.error.message);return j.result;});}"
            + "var p={isHotCipher:true,isMetaMask:true,chainId:__CHAIN_HEX__,networkVersion:__CHAIN__,selectedAddress:__ADDRESS__,"
            + "request:function(r){var q=r.params||[],t=q[0]||{};switch(r.method){"
            + "case 'eth_accounts':case 'eth_requestAccounts':return call('requestAccounts',[]);"
            + "case 'eth_chainId':return Promise.resolve(p.chainId);"
            + "case 'net_version':return Promise.resolve(p.networkVersion);"
            + "case 'eth_call':return call('ethCall',[t.to,t.data||'',q[1]||'latest']);"
            + "case 'eth_sign':return call('signMessage',[q[1]]);"
            + "case 'personal_sign':return call('signPersonalMessage',[q[0]]);"
            + "case 'eth_signTypedData':case 'eth_signTypedData_v3':case 'eth_signTypedData_v4':"
            + "var d=String(q[0]).indexOf('0x')===0?q[1]:q[0];return call('signTypedMessage',[typeof d==='string'?d:JSON.stringify(d)]);"
            + "case 'eth_sendTransaction':return call('signTransaction',[t.to||'',t.value||'',t.gas||'',t.data||'']);"
            + "case 'wallet_addEthereumChain':return call('walletAddEthereumChain',[JSON.stringify(t)]);"
            + "default:return rpc(r);}},"
            + "enable:function(){return p.request({method:'eth_requestAccounts'});},"
            + "sendAsync:function(r,cb){p.request(r).then(function(x){cb(null,{id:r.id,jsonrpc:'2.0',result:x});},function(e){cb(e,null);});},"
            + "_answer:function(id,v){var c=cbs[id];if(c){delete cbs[id];c.res(v);}},"
            + "_error:function(id,e){var c=cbs[id];if(c){delete cbs[id];c.rej(new Error(e));}}};"
            + "p.send=p.sendAsync;window.ethereum=p;window.web3={currentProvider:p};})();";

    /**
     * Main-thread handler: every bridge method and runJs post through it, so listeners and
     * evaluateJavascript run on the main thread whatever thread the request came in on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Goes into the provider twice, as hex and decimal strings: 56 gives chainId "0x38" and
     * networkVersion "56".
     */
    private long chainId;
    /**
     * Node that the provider's default branch POSTs JSON-RPC to; empty until setRpcUrl.
     */
    private String rpcUrl = "";
    /**
     * Null makes selectedAddress null in the script and makes requestAccounts reject.
     */
    private Address walletAddress;
    /**
     * -1 until setAddressType; resetView reads it to decide whether any provider is built.
     */
    private int addressType = -1;
    /**
     * Null means nothing is injected; only resetView builds it.
     */
    private String providerScript;

    /**
     * Each listener may stay null; requests of that kind are then not passed on.
     */
    private OnSignMessageListener onSignMessageListener;
    private OnSignPersonalMessageListener onSignPersonalMessageListener;
    private OnSignTransactionListener onSignTransactionListener;
    private OnSignTypedMessageListener onSignTypedMessageListener;
    private OnEthCallListener onEthCallListener;
    private OnWalletAddEthereumChainObjectListener onWalletAddEthereumChainObjectListener;
    private URLLoadInterface webLoadCallback;
    private WebLoadingListener webLoadingListener;

    /**
     * Every constructor ends in init, so the bridge and the wrapping client exist however the view
     * is created.
     */
    public Web3View(Context context) {
        super(context);
        init();
    }

    public Web3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Web3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The provider script and the bridge both need JavaScript.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Registered before any page loads, so the script's lookup of window.HotCipherWeb3 finds
        // it from the first page on.
        addJavascriptInterface(new SignCallbackJSInterface(), JS_PROTOCOL_NAME);
        // Goes through the override below, so a Web3ViewClient with no inner client is in place
        // and pages get the provider even if the screen never sets a client.
        setWebViewClient(null);
    }

    /**
     * The client given is wrapped, so the provider is still injected at each page load.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Each call wraps only the client given, so a client set earlier is replaced, not kept.
        super.setWebViewClient(new Web3ViewClient(client));
    }

    /**
     * Like the other settings, this reaches pages only after resetView rebuilds the script.
     */
    public void setChainId(long chainId) {
        this.chainId = chainId;
    }

    /**
     * Read by resetView, not by a page already loaded.
     */
    public void setRpcUrl(String rpcUrl) {
        this.rpcUrl = rpcUrl;
    }

    /**
     * Read by resetView, not by a page already loaded.
     */
    public void setWalletAddress(Address walletAddress) {
        this.walletAddress = walletAddress;
    }

    /**
     * The wallet's chain type. Only an EVM wallet gets the Ethereum provider.
     */
    public void setAddressType(WalletEntity walletEntity) {
        // walletEntity must not be null; the type counts only after resetView.
        this.addressType = walletEntity.getType();
    }

    /**
     * Builds the provider for the chain, node and address set now; the next page load gets it.
     */
    public void resetView() {
        // A type for which WalletUtil.getChainId gives 0 drops the provider, so later pages see no
        // window.ethereum; the chain the script reports still comes from the chainId field.
        if (WalletUtil.getChainId(addressType) == 0) {
            providerScript = null;
            return;
        }
        // Every placeholder but a missing address becomes a JSON-quoted string literal; with
        // chainId 1 and no address the script gets chainId "0x1", networkVersion "1" and
        // selectedAddress null.
        providerScript = PROVIDER_JS
                .replace("__RPC__", quote(rpcUrl))
                .replace("__CHAIN_HEX__", quote("0x" + Long.toHexString(chainId)))
                .replace("__CHAIN__", quote(String.valueOf(chainId)))
                .replace("__ADDRESS__", walletAddress == null ? "null" : quote(walletAddress.toString()));
    }

    public void setOnSignMessageListener(OnSignMessageListener onSignMessageListener) {
        this.onSignMessageListener = onSignMessageListener;
    }

    public void setOnSignPersonalMessageListener(OnSignPersonalMessageListener onSignPersonalMessageListener) {
        this.onSignPersonalMessageListener = onSignPersonalMessageListener;
    }

    public void setOnSignTransactionListener(OnSignTransactionListener onSignTransactionListener) {
        this.onSignTransactionListener = onSignTransactionListener;
    }

    public void setOnSignTypedMessageListener(OnSignTypedMessageListener onSignTypedMessageListener) {
        this.onSignTypedMessageListener = onSignTypedMessageListener;
    }

    public void setOnEthCallListener(OnEthCallListener onEthCallListener) {
        this.onEthCallListener = onEthCallListener;
    }

    public void setOnWalletAddEthereumChainObjectListener(OnWalletAddEthereumChainObjectListener onWalletAddEthereumChainObjectListener) {
        this.onWalletAddEthereumChainObjectListener = onWalletAddEthereumChainObjectListener;
    }

    public void setWebLoadCallback(URLLoadInterface webLoadCallback) {
        this.webLoadCallback = webLoadCallback;
    }

    public void setWebLoadListener(WebLoadingListener webLoadingListener) {
        this.webLoadingListener = webLoadingListener;
    }

    /**
     * The Signable keeps the call id the bridge gave it, so the signature resolves that exact
     * request as a JS string.
     */
    public void onSignMessageSuccessful(Signable message, String signHex) {
        answer(message.getCallbackId(), quote(signHex));
    }

    /**
     * leafPosition holds the page's call id, set by signTransaction; hashData resolves the
     * eth_sendTransaction promise as a string.
     */
    public void onSignTransactionSuccessful(Web3Transaction transaction, String hashData) {
        answer(transaction.leafPosition, quote(hashData));
    }

    /**
     * Rejects the pending request with a fixed message; any kind of request can be rejected here,
     * since all share the script's one id counter.
     */
    public void onSignCancel(long callbackId) {
        error(callbackId, "User rejected the request.");
    }

    /**
     * result reaches the page as a string, whatever the eth_call returned.
     */
    public void onCallFunctionSuccessful(long callbackId, String result) {
        answer(callbackId, quote(result));
    }

    public void onCallFunctionError(long callbackId, String error) {
        error(callbackId, error);
    }

    /**
     * Resolves the page's pending request callbackId with value, a JS literal.
     */
    private void answer(long callbackId, String value) {
        // The guard makes this a no-op on a page without the provider, and _answer ignores ids it
        // no longer holds, so a second answer for one id does nothing. For example answer(7,
        // quote("0xab")) runs window.ethereum._answer(7,"0xab").
        runJs("window.ethereum&&window.ethereum._answer(" + callbackId + "," + value + ")");
    }

    private void error(long callbackId, String message) {
        // The message is quoted here, and the script wraps it in an Error before rejecting.
        runJs("window.ethereum&&window.ethereum._error(" + callbackId + "," + quote(message) + ")");
    }

    private void runJs(String script) {
        // Posted so that callers on the bridge thread can use it; the null callback means the
        // script's result is not read.
        handler.post(() -> evaluateJavascript(script, null));
    }

    private static String quote(String text) {
        // Null becomes an empty string; JSONObject.quote adds the double quotes and escapes quotes
        // and backslashes, so text such as a"b lands in the script as the literal "a\"b".
        return JSONObject.quote(text == null ? "" : text);
    }

    private static BigInteger toBigInt(String hex, BigInteger empty) {
        // Null or empty gives the fallback; otherwise the text is read as hex, so "0x5208" gives
        // 21000, the same as DEFAULT_GAS_LIMIT.
        return TextUtils.isEmpty(hex) ? empty : Numeric.toBigInt(hex);
    }

    /**
     * Calls from the provider script. They arrive on the browser's thread and go on to the
     * listeners on the main thread.
     */
    public class SignCallbackJSInterface {

        @android.webkit.JavascriptInterface
        public void requestAccounts(long callbackId) {
            // eth_accounts and eth_requestAccounts both land here; the answer is a one-element JS
            // array of the quoted address, and with no address the request is rejected.
            if (walletAddress == null) {
                error(callbackId, "No Ethereum account in this wallet.");
            } else {
                answer(callbackId, "[" + quote(walletAddress.toString()) + "]");
            }
        }

        @android.webkit.JavascriptInterface
        public void ethCall(long callbackId, String recipient, String payload, String blockParam) {
            // The script sends the page's block tag or 'latest'; a 0x-prefixed block number such
            // as "0x10" becomes block 16, and anything else is passed to web3j as a name.
            DefaultBlockParameter block = Numeric.containsHexPrefix(blockParam)
                    ? DefaultBlockParameter.valueOf(Numeric.toBigInt(blockParam))
                    : DefaultBlockParameter.valueOf(blockParam);
            // callbackId rides as leafPosition so the host can answer with
            // onCallFunctionSuccessful or onCallFunctionError.
            Web3Call call = new Web3Call(new Address(recipient), payload, block, callbackId);
            // The listener field is read when the post runs, not when the request arrived.
            handler.post(() -> {
                if (onEthCallListener != null) onEthCallListener.onEthCall(call);
            });
        }

        @android.webkit.JavascriptInterface
        public void signMessage(long callbackId, String data) {
            // data is the second eth_sign parameter, the message after the address.
            EthereumMessage message = new EthereumMessage(data, callbackId, SignMessageType.SIGN_MESSAGE);
            handler.post(() -> {
                if (onSignMessageListener != null) onSignMessageListener.onSignMessage(message);
            });
        }

        @android.webkit.JavascriptInterface
        public void signPersonalMessage(long callbackId, String data) {
            // data is the first personal_sign parameter.
            EthereumMessage message = new EthereumMessage(data, callbackId, SignMessageType.SIGN_PERSONAL_MESSAGE);
            handler.post(() -> {
                if (onSignPersonalMessageListener != null) onSignPersonalMessageListener.onSignPersonalMessage(message);
            });
        }

        @android.webkit.JavascriptInterface
        public void signTypedMessage(long callbackId, String data) {
            // data is already a JSON string: the script picks whichever of the first two
            // parameters is not the 0x address and stringifies objects.
            EthereumTypedMessage message = new EthereumTypedMessage(data, callbackId);
            handler.post(() -> {
                if (onSignTypedMessageListener != null) onSignTypedMessageListener.onSignTypedMessage(message);
            });
        }

        /**
         * value and gas are the page's hex quantities; a missing value is 0 and a missing gas
         * limit that of a plain transfer. data is the call data the transaction carries, if any.
         */
        @android.webkit.JavascriptInterface
        public void signTransaction(long callbackId, String recipient, String value, String gasLimit, String data) {
            // Worked case: value "" gives 0, gas "0x5208" gives 21000, and a missing gas also
            // gives 21000; callbackId is kept as leafPosition for onSignTransactionSuccessful.
            Web3Transaction transaction = new Web3Transaction(new Address(recipient),
                    toBigInt(value, BigInteger.ZERO), toBigInt(gasLimit, DEFAULT_GAS_LIMIT), data, callbackId);
            handler.post(() -> {
                // getUrl is read inside the post, on the main thread, so the listener gets the URL
                // shown when the request is handled.
                if (onSignTransactionListener != null) onSignTransactionListener.onSignTransaction(transaction, getUrl());
            });
        }

        @android.webkit.JavascriptInterface
        public void walletAddEthereumChain(long callbackId, String chainJson) {
            // Parsed on the bridge thread from the JSON the script made of the first parameter;
            // only this object reaches the listener, without the call id.
            WalletAddEthereumChainObject chainObj = new Gson().fromJson(chainJson, WalletAddEthereumChainObject.class);
            handler.post(() -> {
                if (onWalletAddEthereumChainObjectListener != null) onWalletAddEthereumChainObjectListener.onWalletAddEthereumChainObject(chainObj);
            });
        }
    }

    /**
     * Injects the provider when a page starts and again when it has loaded, reports the load to
     * the listeners, and passes every event on to the client the screen set.
     */
    private class Web3ViewClient extends WebViewClient {
        /**
         * May be null; every forwarding call checks it.
         */
        private final WebViewClient client;

        Web3ViewClient(WebViewClient client) {
            this.client = client;
        }

        /**
         * Runs at both page start and finish; when an earlier run already set window.ethereum, the
         * isHotCipher check at the top of the script returns, so a page never gets a second
         * provider.
         */
        private void inject(WebView view) {
            if (providerScript != null) {
                view.evaluateJavascript(providerScript, null);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            inject(view);
            if (webLoadingListener != null) webLoadingListener.onLoadStart();
            if (client != null) client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            inject(view);
            if (webLoadingListener != null) webLoadingListener.onLoadFinish();
            if (client != null) client.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures reach the load listeners; a failed image or script is
            // passed just to the client.
            if (request.isForMainFrame()) {
                if (webLoadingListener != null) webLoadingListener.onLoadError();
                if (webLoadCallback != null) webLoadCallback.onWebpageLoadFail();
            }
            if (client != null) client.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With no client this returns false, so the WebView loads the URL itself.
            return client != null && client.shouldOverrideUrlLoading(view, url);
        }
    }
}
