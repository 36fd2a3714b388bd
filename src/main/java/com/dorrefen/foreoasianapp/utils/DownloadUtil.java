/*
 * Downloads a URL to a file path through one OkHttpClient held by a lazily created singleton.
 * downloadFile enqueues the request and returns at once. OkHttp then calls back on its own thread,
 * where the body is streamed to disk in 2 KB chunks while percent progress is reported. The
 * download ends in a success or failure callback.
 */
package com.dorrefen.foreoasianapp.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description 用OkHttp下载文件到指定路径，回调在下载线程上执行
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        // One client is reused for every download, so all downloads share its connection pool and
        // dispatcher threads.
        okHttpClient = new OkHttpClient();
    }

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param savePath 保存文件的完整路径
     * @param listener 进度按0~100回调
     */
    public void downloadFile(String url, final String savePath, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue is asynchronous, so listener methods arrive on an OkHttp worker thread and must
        // post to the main thread before touching views.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-success status counts as failure, and closing the response releases its
                // connection because the body is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File file = new File(savePath);
                byte[] buf = new byte[2048];
                int len;
                // try-with-resources closes both the body stream and the file even when a read or
                // write throws.
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    long total = response.body().contentLength();
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the server sends no length, and progress is
                        // then skipped entirely rather than divided by a non-positive total.
                        if (total > 0) {
                            // Multiplying before dividing keeps precision in long arithmetic: 512
                            // of 2048 bytes gives 51200 / 2048 = 25.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
