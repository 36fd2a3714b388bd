package com.dorrefen.foreoasianapp.commonresourcelib.global.data.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by DownloadContentProvider when a download it started has finished.
 */
public interface DownloadContentMonitor {

    /**
     * Called with the download reference of the finished download.
     */
    Function1<Long, Unit> getDownloadComplete();
}
