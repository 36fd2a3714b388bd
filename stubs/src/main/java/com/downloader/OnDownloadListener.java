// Stand-in for PRDownloader (com.downloader): OnDownloadListener, told once a download has finished or failed.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
