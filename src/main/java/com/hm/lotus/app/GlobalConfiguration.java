package com.hm.lotus.app;

import android.content.Context;

import com.hm.lotus.app.api.Api;
import com.hm.lotus.app.api.SSLContextUtil;
import com.hm.lotus.app.interceptor.CommonParInterceptor;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * MVPArms 全局配置，由 AndroidManifest 中的 meta-data（value 为 ConfigModule）指定。
 * Requests go to Api.API_SERVER with the common parameters and signature; failures reach
 * ResponseErrorListenerImpl, and a "Domain-Name" header switches to the URLs put in
 * RetrofitUrlManager.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(Api.API_SERVER)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    okhttpBuilder.connectTimeout(20, TimeUnit.SECONDS)
                            .sslSocketFactory(SSLContextUtil.getSSLSocketFactory(), SSLContextUtil.X509)
                            .hostnameVerifier(SSLContextUtil.getHostnameVerifier())
                            .addInterceptor(new CommonParInterceptor());
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                });
    }
}
