/*
 * Lazily builds and caches four Retrofit ApiService instances: one for the main server, one for
 * the BTC base address, one for the Solana base address and one for file downloads. Each getter
 * creates its instance on the first call and returns that same object afterwards. All four OkHttp
 * clients share a 20-second connect timeout and the socket factory, trust manager and hostname
 * verifier from SSLContextUtil. They differ only in interceptors, base address and converter
 * setup, while the interface is the same in all four.
 */
package com.hm.lotus.app.api;

import com.hm.lotus.app.interceptor.CommonParInterceptor;
import com.hm.lotus.app.interceptor.DownLoadInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiProxy {
    /**
     * Null until the matching getter first runs and never reset, so the base address and
     * interceptors are fixed for the rest of the process after that.
     */
    private  static ApiService apiService = null;
    private static ApiService apiDownload= null;
    private static ApiService apiBtcService = null, apiSolService = null;
    public static ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new CommonParInterceptor())

                    .sslSocketFactory(SSLContextUtil.getSSLSocketFactory(), SSLContextUtil.X509)
                    .hostnameVerifier(SSLContextUtil.getHostnameVerifier()).build();
            // Gson turns JSON bodies into the BaseEntity wrappers, and the RxJava2 adapter lets
            // methods return Observable as well as Call.
            apiService = new Retrofit.Builder()
                    .baseUrl(Api.API_SERVER)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build().create(ApiService.class);
        }
        return apiService;
    }
    public static ApiService getBtcApiService() {
        if (apiBtcService == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLContextUtil.getSSLSocketFactory(),SSLContextUtil.X509)
                    .hostnameVerifier(SSLContextUtil.getHostnameVerifier())
                    .build();
            apiBtcService = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(Api.API_SERVER_BTC)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiBtcService;
    }
    public static ApiService getSolApiService() {
        if (apiSolService == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLContextUtil.getSSLSocketFactory(),SSLContextUtil.X509)
                    .hostnameVerifier(SSLContextUtil.getHostnameVerifier())
                    .build();
            apiSolService = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(Api.API_SERVER_SOL)

                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiSolService;
    }

    //下载
    public static ApiService getDownLoad() {
        // Adds DownLoadInterceptor at network level and omits the Gson converter, so only
        // ResponseBody results such as download() work here. A BaseEntity method would fail when
        // Retrofit looks for a converter. The base address is unused by download(), whose @Url
        // takes a full address.
        if (apiDownload == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new DownLoadInterceptor())
                    .sslSocketFactory(SSLContextUtil.getSSLSocketFactory(),SSLContextUtil.X509)
                    .hostnameVerifier(SSLContextUtil.getHostnameVerifier())
                    .build();
            apiDownload = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(Api.API_SERVER)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiDownload;

    }
}
