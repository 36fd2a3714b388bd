/*
 * Package-private callback for per-task byte progress and integer state changes.
 */
package com.dorrefen.foreoasianapp.bean;

interface DownloadListener {
    void onProgressChanged(String taskId, long bytesWritten, long totalSize);
    void onStateChanged(String taskId, int state);
}
