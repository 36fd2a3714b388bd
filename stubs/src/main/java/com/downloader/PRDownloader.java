// Stand-in for PRDownloader (com.downloader): PRDownloader, the entry point: download(url, dirPath, fileName) builds a
// request whose start fetches the URL over HTTP(S) into dirPath/fileName; getStatus tells by download id.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    private static volatile PRDownloaderConfig sConfig = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        sConfig = config;
    }

    public static PRDownloaderConfig getConfig() {
        return sConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The status of the download with this id; UNKNOWN once it has ended or for an unknown id. */
    public static Status getStatus(int downloadId) {
        DownloadRequest request = DownloadRequest.running(downloadId);
        return request != null ? request.getStatus() : Status.UNKNOWN;
    }
}
