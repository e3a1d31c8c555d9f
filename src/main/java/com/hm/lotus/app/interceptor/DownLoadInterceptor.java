/*
 * Swaps each request's encoding preference for identity, then sends it on.
 */
package com.hm.lotus.app.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载拦截器：作为网络拦截器请求不压缩的内容，下载的文件按原样返回，长度可知。
 */
public class DownLoadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces an existing Accept-Encoding instead of adding a second value.
        Request request = chain.request().newBuilder()
                .header("Accept-Encoding", "identity")
                .build();
        return chain.proceed(request);
    }
}
