/*
 * Entry point for downloads and for locating app folders on external storage. download(url) starts
 * the FileDownloader chain, and the static helpers resolve ProductFrame subfolders under
 * FileUtil.getSD(), returning null when that is null.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import android.content.Context;

import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 *  文件下载的一些处理
 */

public class FileBiz extends BaseBiz{
    public FileBiz(Context context) {
        super(context);
    }

    public static final String APP_FOLDER = "ProductFrame";
    public static final String LOG_FOLDER = APP_FOLDER + "/log";
    public static final String UPDATE_FOLDER = APP_FOLDER + "/update";


    public FileDownloader download(String url) {
        return new FileDownloader(url);
    }

    /**
     *  在app启动的时候， 优先清除 日志文件
     */
    public static void init() {
        // Records whether storage is present in SDEXIST, then empties the log folder; any failure
        // is caught and printed so startup goes on.
        SDEXIST = FileUtil.isExistSdCard();
        if (SDEXIST) {
            try {
                FileUtils.cleanDirectory(getLogFolder());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Starts false when the class loads; only init changes it.
     */
    public static boolean SDEXIST  = false;

    public static File getLogFolder() {
        return getFolder(LOG_FOLDER);
    }
    public static File getFolder(String path) {
        if (FileUtil.getSD() == null) {
            return null;
        }
        return FileUtil.getDirectory(FileUtil.getSD(), path);
    }

    public static File getUpdateFolder() {
        return getFolder(UPDATE_FOLDER);
    }
}
