// Stand-in for PRDownloader (com.downloader.request): DownloadRequest, one download. start queues it on a background
// thread that fetches the URL with HttpURLConnection into a temporary file beside the target, renamed to the target
// when complete; listeners are told on the main thread. Like the app's other HTTP clients, it goes to the backend
// that app.backend.url names (OkHttpConfigurer.toBackend) when that setting is made.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.dorrefen.foreoasianapp.base.httpreq.OkHttpConfigurer;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadRequest {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Map<String, String> headers;
    private final int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        headers = builder.headers;
        downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    /** The started download with this id that has not ended yet, or null. */
    public static DownloadRequest running(int downloadId) {
        return RUNNING.get(downloadId);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    /** Queues the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        status = Status.QUEUED;
        RUNNING.put(downloadId, this);
        EXECUTOR.execute(this::run);
        return downloadId;
    }

    /** Stops the download; the partial file is removed and the cancel listener told. */
    public void cancel() {
        if (status == Status.QUEUED || status == Status.RUNNING) {
            status = Status.CANCELLED;
            RUNNING.remove(downloadId, this);
            MAIN.post(() -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
        }
    }

    private void run() {
        if (status != Status.QUEUED) {
            return;
        }
        status = Status.RUNNING;
        MAIN.post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        PRDownloaderConfig config = PRDownloader.getConfig();
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(OkHttpConfigurer.toBackend(url)).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                Error error = new Error();
                error.setServerError(true);
                error.setServerErrorMessage(readAll(connection.getErrorStream(), connection.getResponseMessage()));
                fail(error);
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            long current = 0;
            long lastReport = 0;
            // Each start writes the temporary file from its first byte. The library can resume a
            // paused download from the bytes already in the temporary file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (status == Status.CANCELLED) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || current == total) {
                        lastReport = now;
                        Progress progress = new Progress(current, total);
                        MAIN.post(() -> {
                            if (onProgressListener != null) onProgressListener.onProgress(progress);
                        });
                    }
                }
            }
            if (status == Status.CANCELLED) {
                temp.delete();
                return;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            status = Status.COMPLETED;
            RUNNING.remove(downloadId, this);
            MAIN.post(() -> {
                if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
            });
        } catch (IOException | RuntimeException e) {
            temp.delete();
            if (status == Status.CANCELLED) {
                return;
            }
            Error error = new Error();
            error.setConnectionError(true);
            fail(error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(Error error) {
        status = Status.UNKNOWN;
        RUNNING.remove(downloadId, this);
        MAIN.post(() -> {
            if (onDownloadListener != null) onDownloadListener.onError(error);
        });
    }

    private static String readAll(InputStream in, String fallback) throws IOException {
        if (in == null) {
            return fallback;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
