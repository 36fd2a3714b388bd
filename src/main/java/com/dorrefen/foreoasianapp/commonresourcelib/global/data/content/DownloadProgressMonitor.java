package com.dorrefen.foreoasianapp.commonresourcelib.global.data.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by DownloadContentProvider how far a download it started has got.
 */
public interface DownloadProgressMonitor {

    /**
     * Called with the download reference of the download that made progress.
     */
    Function1<Long, Unit> getDownloadColumnBytes();
}
