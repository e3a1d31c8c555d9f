package com.hm.lotus.util.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.app.api.Api;
import com.hm.lotus.app.api.ApiProxy;
import com.hm.lotus.app.api.ApiService;
import com.hm.lotus.app.api.SSLContextUtil;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.callback.BaseDataCallBack;
import com.hm.lotus.util.callback.DataCallBack;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Requests made outside the presenters: the app API through ApiProxy.getApiService(), the
 * Bitcoin explorer through getBtcApiService(), the Solana node through getSolApiService() and the
 * Bitcoin broadcast service on Api.API_SERVER_BTC_PUBLISH. Answers arrive on the main thread.
 */
public class RequestUtil {
    /**
     * Filecoin node requests go through the app API's coin/block/node with this block type.
     */
    private static final String FILECOIN = "Filecoin";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static RequestUtil mRequestUtil;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Answer of an app API request. null when the request failed.
     */
    public interface OnResponseParserEntityCallBack<T> {
        void onResponse(T entity);
    }

    public static RequestUtil create() {
        if (mRequestUtil == null) {
            synchronized (RequestUtil.class) {
                if (mRequestUtil == null) {
                    mRequestUtil = new RequestUtil();
                }
            }
        }
        return mRequestUtil;
    }

    /**
     * Calls a Filecoin node method (HMConstant.MpoolPush, MpoolGetNonce, GasEstimateMessageGas)
     * with params, a JSON array as text. The server answers with the node's result in data.
     */
    public void blocknode(String method, String params, BaseDataCallBack callBack) {
        entity(ApiProxy.getApiService().blocknode(FILECOIN, method, params), callBack::getData);
    }

    /**
     * type 1 asks the Solana node for the fees, 2 for a recent blockhash. The node's JSON answer is
     * handed on as text.
     */
    public void getSolFees(int type, DataCallBack callBack) {
        String body = type == 2 ? HMConstant.APP_SOL_BLOCKHASH : HMConstant.APP_SOL_FEES;
        text(ApiProxy.getSolApiService().getSol(RequestBody.create(JSON, body)), callBack);
    }

    /**
     * Sends a signed Solana transaction: params are the encoded transaction and its send config.
     * The node's JSON-RPC answer is handed on as text.
     */
    public void sendTransaction(List<Object> params, DataCallBack callBack) {
        Gson gson = new Gson();
        JsonObject request = new JsonObject();
        request.addProperty("jsonrpc", "2.0");
        request.addProperty("id", 1);
        request.addProperty("method", "sendTransaction");
        request.add("params", gson.toJsonTree(params));
        text(ApiProxy.getSolApiService().getSol(RequestBody.create(JSON, gson.toJson(request))), callBack);
    }

    /**
     * Unspent outputs of a Bitcoin-style address, as the explorer's JSON text.
     */
    public void unspent(String address, DataCallBack callBack) {
        text(ApiProxy.getBtcApiService().unspent(address), callBack);
    }

    /**
     * The call that broadcasts a signed Bitcoin-style transaction (raw hex) to the publish
     * service. The caller enqueues it.
     */
    public Call<ResponseBody> getResponseBodyCall(String rawhex) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(SSLContextUtil.getSSLSocketFactory(), SSLContextUtil.X509)
                .hostnameVerifier(SSLContextUtil.getHostnameVerifier())
                .build();
        ApiService publishService = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Api.API_SERVER_BTC_PUBLISH)
                .build()
                .create(ApiService.class);
        return publishService.btcpublish(rawhex);
    }

    /**
     * E-mails a verification code of the given type ("login", ...).
     */
    public void getCodeData(String email, String type, OnResponseParserEntityCallBack<BaseEntity> callBack) {
        entity(ApiProxy.getApiService().getCode(email, type), callBack);
    }

    /**
     * Checks a verification code.
     */
    public void codever(String code, OnResponseParserEntityCallBack<BaseEntity> callBack) {
        entity(ApiProxy.getApiService().codever(code), callBack);
    }

    /**
     * Registers the serial number of a hardware key card.
     */
    public void devicenumber(String number, OnResponseParserEntityCallBack<BaseEntity> callBack) {
        entity(ApiProxy.getApiService().devicenumber(number), callBack);
    }

    /**
     * Collects ("1") or uncollects ("2") the DApp ch.
     */
    public void collect(String ch, String is, OnResponseParserEntityCallBack<BaseEntity> callBack) {
        entity(ApiProxy.getApiService().collect(ch, is), callBack);
    }

    /**
     * Adds the token to the assets shown for address on the chain blockType.
     */
    public void typeset(String blockType, String token, String address, OnResponseParserEntityCallBack<BaseEntity> callBack) {
        entity(ApiProxy.getApiService().typeset(blockType, token, address), callBack);
    }

    /**
     * Removes the token from the assets shown for address on the chain blockType.
     */
    public void typeremove(String blockType, String token, String address, OnResponseParserEntityCallBack<BaseEntity> callBack) {
        entity(ApiProxy.getApiService().typeremove(blockType, token, address), callBack);
    }

    /**
     * Drops the answers of every request still running. Later requests work as before.
     */
    public void disDispose() {
        mDisposable.clear();
    }

    private void entity(Observable<BaseEntity> observable, OnResponseParserEntityCallBack<BaseEntity> callBack) {
        mDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onResponse, throwable -> {
                    throwable.printStackTrace();
                    callBack.onResponse(null);
                }));
    }

    /**
     * A failed request is not handed on, as callers parse the text straight away: the loading view
     * is closed and the network error shown instead.
     */
    private void text(Observable<ResponseBody> observable, DataCallBack callBack) {
        mDisposable.add(observable
                .map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::getData, throwable -> {
                    throwable.printStackTrace();
                    ViewUtil.create().dismiss();
                    ToastUtil.create().showToast(HMApplication.getContext().getString(R.string.net_err));
                }));
    }
}
