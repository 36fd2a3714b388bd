// Stand-in for PRDownloader (com.downloader): OnProgressListener, told of the bytes received while downloading.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
