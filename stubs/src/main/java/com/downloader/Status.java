// Stand-in for PRDownloader (com.downloader): Status, where a download stands.
package com.downloader;

public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    UNKNOWN
}
