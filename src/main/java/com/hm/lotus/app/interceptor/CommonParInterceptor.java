/*
 * OkHttp interceptor that decorates outgoing requests. Non-POST requests only have their
 * User-Agent replaced by SystemUtil's value. POST form requests also get a SHA-1 signature, a
 * second-based timestamp, a six-digit nonce, the stored Authorization value and an Accept header.
 * POST multipart requests get the same headers except the signature, and their body is rebuilt.
 * Any other POST body is forwarded unchanged.
 */
package com.hm.lotus.app.interceptor;

import android.text.TextUtils;

import com.hm.lotus.app.HMConstant;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.KeySortUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.crypto.Hash;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonParInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        // Unix time in seconds; the same value goes into the signature and the timestamp header.
        long timestamp = System.currentTimeMillis() / 1000;
        String time = "" + timestamp;
        Request request = chain.request();
        String requestMethod = request.method();
        double res = Math.random();

        // 六位随机数作为 nonce
        res = (res * 9) + 1;

        double d = res * 100000;
        int randomD = (int) d;
        String nonce = String.valueOf(randomD);

        if (TextUtils.equals(requestMethod, "POST")) {

            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody reqBody = (FormBody) request.body();
                final String sign = addSignHeader(reqBody, time, nonce);
                // The old User-Agent is removed first so that exactly one User-Agent header is
                // sent.
                Request requestNew = request.newBuilder().removeHeader("User-Agent").addHeader("User-Agent", SystemUtil.getUserAgent(HMApplication.getContext()))
                        .addHeader("sign", sign)
                        .addHeader("timestamp", time)
                        .addHeader("nonce", nonce)
                        .addHeader("Authorization", Preferences.getAuthorization())
                        .addHeader("Accept", "application/json")
                        .post(reqBody)
                        .build();

                response = chain.proceed(requestNew);
            } else if (body instanceof MultipartBody) {
                MultipartBody multipartBody = addParamsToMultipartBody((MultipartBody) request.body());
                Request newFormRequest = request.newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", SystemUtil.getUserAgent(HMApplication.getContext()))
                        .addHeader("timestamp", time)
                        .addHeader("nonce", nonce)
                        .addHeader("Authorization", Preferences.getAuthorization())
                        .addHeader("Accept", "application/json")
                        .url(request.url())
                        .method(request.method(), multipartBody).build();
                response = chain.proceed(newFormRequest);

            } else {
                // POST bodies that are neither form nor multipart (including a null body) keep
                // their original headers, with no User-Agent replacement.
                response = chain.proceed(request);

            }
            return response;
        } else {
            Request requestNew = request.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", SystemUtil.getUserAgent(HMApplication.getContext()))
                    .build();
            response = chain.proceed(requestNew);
            return response;
        }

    }

    /**
     * The TreeMap orders fields by encoded name, so the form's field order does not change the
     * signature, and a repeated name keeps only its last value. The result is SHA-1 of (SHA-1 of
     * key_sort(map), then SHA-1 of HMConstant.KEY, then time, then nonce).
     */
    private String addSignHeader(FormBody reqBody, String time, String nonce) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        for (int i = 0; i < reqBody.size(); i++) {
            treeMap.put(reqBody.encodedName(i), reqBody.encodedValue(i));
        }
        String key = Hash.shaEncrypt(HMConstant.KEY, "SHA-1");
        String s1 = KeySortUtil.key_sort(treeMap);
        String sha0 = Hash.shaEncrypt(s1, "SHA-1");
        return Hash.shaEncrypt(sha0 + key + time + nonce, "SHA-1");
    }

    /**
     * Copies every part unchanged into a new builder with type multipart/form-data, whatever type
     * the original body had; OkHttp's builder also generates a new boundary.
     */
    private MultipartBody addParamsToMultipartBody(MultipartBody originMultipartBody) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        for (int i = 0; i < originMultipartBody.size(); i++) {
            MultipartBody.Part part = originMultipartBody.part(i);
            multipartBodyBuilder.addPart(part);
        }
        return multipartBodyBuilder.build();
    }
}
