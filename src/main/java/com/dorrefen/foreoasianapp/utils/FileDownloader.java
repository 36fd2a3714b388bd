/*
 * Downloads the file a RequestPacket points to into dir/fileName, using a lazily created singleton
 * that holds one OkHttpClient. downloadFile builds a GET, or an empty-bodied POST when the packet
 * asks for one, enqueues it and returns. On OkHttp's thread the response is streamed to disk in 4
 * KB chunks with progress calls. A final completed progress call and onSuccess follow, or else
 * onError.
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
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @Description 把RequestPacket指向的文件下载到dir/fileName，回调在下载线程上执行
 */
public class FileDownloader {

    private static FileDownloader instance;
    private final OkHttpClient client = new OkHttpClient();

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void downloadFile(String dir, RequestPacket packet, String fileName, final DownloadListener2 listener) {
        Request.Builder builder = new Request.Builder().url(packet.url);
        if (packet.isPost()) {
            // OkHttp's post needs a body, so a zero-length body with no media type is sent.
            builder.post(RequestBody.create(null, new byte[0]));
        }
        // The target is fixed before the call starts, and an existing file with that name is
        // overwritten once the response arrives.
        final File file = new File(dir, fileName);
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Non-success statuses are reported as errors, and closing releases the connection
                // because the body is left unread.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onError();
                    return;
                }
                // total is -1 when the length is unknown and is passed on unchanged, so listeners
                // must guard before computing a percentage from it.
                long total = response.body().contentLength();
                long current = 0;
                byte[] buf = new byte[4096];
                int len;
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        // Progress fires for every chunk read, so a large file produces many
                        // calls, each with isComplete false.
                        listener.onProgress(current, total, false);
                    }
                    fos.flush();
                    // The completed call comes after flush, so the file is fully written by the
                    // time listeners see isComplete true.
                    listener.onProgress(current, total, true);
                    listener.onSuccess(file);
                } catch (IOException e) {
                    listener.onError();
                }
            }
        });
    }
}
