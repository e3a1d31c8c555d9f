/*
 * Runs HTTP GET requests with OkHttp, either blocking or queued, and saves downloaded response
 * bodies to files. The Activity overloads first ask PermissionUtil for permissions and, on
 * success, call the matching URL-only variant. That variant builds a target path and passes it to
 * download(url, storagePath, callback), which queues the request and streams the body to disk.
 * Every request goes through one of the two private request methods, which set the User-Agent
 * header. Callbacks run on OkHttp's worker threads, and the class keeps no shared state between
 * calls.
 */
package com.hm.lotus.util.downloadutil;

import android.app.Activity;

import com.hm.lotus.app.FilePathConstant;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.util.CloseUtil;
import com.hm.lotus.util.PermissionUtil;
import com.hm.lotus.util.SystemUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 类描述：OkHttpClient Get网络请求工具类
 * 功能1：同步和异步GET请求的调用
 * 功能2：文件下载功能的实现
 */
public class OkHttpUtil {

    private static final String DEFAULT_PREFIX = "tmp_";

    /**
     * The class only holds static helpers, so a reflective call to this constructor fails instead
     * of creating an instance.
     */
    private OkHttpUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 同步Get请求
     *
     * @param url 请求的URL
     * @return Response响应的结果
     * @throws IOException IO异常
     */
    public static Response getBySync(String url) throws IOException {
        // The caller gets an open Response and must read or close its body; status codes are not
        // checked here.
        return request(url);
    }

    /**
     * 异步Get请求
     *
     * @param url      请求的URL
     * @param callback 请求回调
     * @return Call
     */
    public static Call get(String url, final RequestCallback callback) {
        return request(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked, so a non-2xx response with a body still reaches
                // onComplete with that body's text.
                ResponseBody body = response.body();
                if (body != null) {
                    // string() reads the whole body into memory on the worker thread before the
                    // callback runs.
                    callback.onComplete(body.string());
                } else {
                    callback.onError(new Exception("request error. response.body() == null."));
                }
            }
        });
    }

    /**
     * 请求回调 call的call.enqueue(this)是异步方法，但返回的回调方法依旧在子线程中，
     * 需要自己声明主线程的handler来把数据带到主线程中去
     */
    public interface RequestCallback {
        void onComplete(String resp);

        void onError(Exception e);
    }

    public static void downLoad(Activity activity, String url, DownloadCallback callback) {
        PermissionUtil.requestPermissions(activity, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                download(url, callback);
            }

            @Override
            public void onAlwaysFailure() {
                // Called when permission is permanently refused; no callback method is invoked in
                // that case.
                PermissionUtil.create().showDialog(activity, 1);
            }

            // A plain denial does nothing, so the DownloadCallback receives no call at all.
            @Override
            public void onFailure() {

            }
        });
    }

    public static void downLoadFile(Activity activity, String url, String fileName,
                                    DownloadCallback callback) {
        PermissionUtil.requestPermissions(activity, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                downloadFile(url, fileName, callback);
            }

            @Override
            public void onAlwaysFailure() {
                PermissionUtil.create().showDialog(activity, 1);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 下载图片等，存放到downloads
     *
     * @param url      文件url
     * @param callback 回调
     */
    public static Call download(String url, DownloadCallback callback) {
        // The file name is a timestamp with DEFAULT_PREFIX, so repeated downloads of the same URL
        // get different files.
        String storagePath = FilePathConstant.DOWNLOADS_IMG_PATH + DEFAULT_PREFIX + System.currentTimeMillis();
        int index = url.lastIndexOf(".");
        if (index != -1) {
            String fileType = url.substring(index);
            if (!fileType.contains(File.separator)) {
                storagePath += fileType;
            }
        }
        return download(url, storagePath, callback);
    }

    /**
     * 下载文件
     *
     * @param url      文件url
     * @param fileName 完整名字
     * @param callback 回调
     */
    public static Call downloadFile(String url, String fileName, DownloadCallback callback) {
        // fileName is joined to the directory as given and must include its extension.
        return download(url, FilePathConstant.DOWNLOADS_OTHER + fileName, callback);
    }

    /**
     * 下载视频
     *
     * @param activity  上下文
     * @param url       文件url
     * @param videoName 文件名
     */
    public static void videoDownload(Activity activity, String url, String videoName,
                                     DownloadCallback callback) {
        PermissionUtil.requestPermissions(activity, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onSuccess() {
                videoDownload(url, videoName, callback);
            }

            @Override
            public void onAlwaysFailure() {
                PermissionUtil.create().showDialog(activity, 1);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 下载视频
     *
     * @param url       文件url
     * @param videoName 文件名
     */
    public static Call videoDownload(String url, String videoName, DownloadCallback callback) {
        // The ".mp4" suffix is always appended, so videoName should not already have it.
        return download(url, FilePathConstant.DOWNLOADS_OTHER + videoName + ".mp4",
                callback);
    }

    /**
     * 下载
     *
     * @param url         文件url
     * @param storagePath 存放文件的路径
     * @param callback    下载的回调
     */
    public static Call download(String url, final String storagePath, final DownloadCallback callback) {
        return request(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onDownloadFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream inputStream = null;
                FileOutputStream outStream = null;
                try {
                    // A non-2xx status or a missing body counts as failure, and the body is closed
                    // before returning.
                    if (!response.isSuccessful() || response.body() == null) {
                        callback.onDownloadFailure(new Exception("Failed to download file: " + response.toString()));
                        if (response.body() != null) {
                            response.body().close();
                        }
                        return;
                    }

                    byte[] buffer = new byte[2048];

                    // OkHttp returns -1 when the length is unknown, so total can be -1 in every
                    // onDownloading call.
                    long total = response.body().contentLength();

                    long current = 0;

                    inputStream = response.body().byteStream();
                    // An existing file at this path is overwritten. If the directory does not
                    // exist, the constructor throws an IOException, which is reported through
                    // onDownloadFailure.
                    outStream = new FileOutputStream(new File(storagePath));

                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, length);
                        current += length;
                        // Progress is reported once per chunk of up to 2048 bytes on the worker
                        // thread. For a 5000-byte body, current is 2048, 4096 and then 5000,
                        // assuming each read fills the buffer.
                        callback.onDownloading(current, total);
                    }
                    outStream.flush();
                    // Success is reported only after the whole stream has been written and
                    // flushed.
                    callback.onDownloadSuccess(storagePath);

                } catch (IOException e) {
                    callback.onDownloadFailure(e);
                } finally {
                    // Runs on success, failure and the early-return path alike, so both streams
                    // are handed to CloseUtil on every exit.
                    CloseUtil.close(inputStream, outStream);
                }
            }
        });
    }

    /**
     * 下载文件的回调
     */
    public interface DownloadCallback {
        /**
         * total comes from the response's content length, as described above.
         */
        void onDownloading(long current, long total);

        void onDownloadSuccess(String filePath);

        void onDownloadFailure(Exception e);
    }


    /**
     * Removing the header before adding it leaves exactly one User-Agent value, taken from
     * SystemUtil.
     */
    private static Response request(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url).removeHeader("User-Agent").addHeader("User-Agent",
                        SystemUtil.getUserAgent(HMApplication.getContext()))
                .build();
        // A new client is built for each call, so no connection pool or configuration is shared
        // between requests. execute() blocks the calling thread.
        return new OkHttpClient.Builder().build().newCall(request).execute();
    }

    private static Call request(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(url).removeHeader("User-Agent").addHeader("User-Agent",
                        SystemUtil.getUserAgent(HMApplication.getContext()))
                .build();
        Call call = new OkHttpClient.Builder().build().newCall(request);
        // enqueue returns immediately, and the returned Call can be used to cancel the request.
        call.enqueue(callback);
        return call;
    }
}
