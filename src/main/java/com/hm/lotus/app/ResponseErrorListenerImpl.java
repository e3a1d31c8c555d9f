/*
 * Turns a throwable from the request pipeline into a short Chinese message and shows it in a
 * snackbar, after logging the raw message. handleResponseError tests the error's type and, for
 * HTTP failures, asks convertStatusCode for status-specific text. An unmatched type keeps the
 * default "unknown error" text.
 */
package com.hm.lotus.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable e) {
        // Logged before mapping because the user only sees the translated text; getMessage() can
        // be null.
        Timber.tag("Catch-Error").w(e.getMessage());
        String msg = "未知错误";
        if (e instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            msg = convertStatusCode(httpException);
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {
            msg = "数据解析错误";
        }
        // Reached for every throwable, so even an unmatched one shows the default text.
        ArmsUtils.snackbarText(msg);
    }

    /**
     * Handles only 500, 404, 403 and 307. Any other code, for example 502, falls through to
     * message(), the response's reason phrase, which may be empty.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }

}
