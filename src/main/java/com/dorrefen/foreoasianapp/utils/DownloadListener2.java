/*
 * Callbacks that FileDownloader fires on the OkHttp thread: progress after each chunk, one more
 * progress call with isComplete true, then success, or else error.
 */
package com.dorrefen.foreoasianapp.utils;

import java.io.File;

/**
 * @Description FileDownloader的下载回调
 */
public interface DownloadListener2 {

    void onProgress(long currentLength, long totleLength, boolean isComplete);

    void onError();

    void onSuccess(File file);
}
