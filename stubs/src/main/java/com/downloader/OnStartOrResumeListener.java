// Stand-in for PRDownloader (com.downloader): OnStartOrResumeListener, told when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
