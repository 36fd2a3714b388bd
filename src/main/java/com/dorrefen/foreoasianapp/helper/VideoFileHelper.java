package com.dorrefen.foreoasianapp.helper;

import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/**
 * Remembers which downloaded file holds the video of each device mode. The download page reports
 * every video it lists; when the file of a video is on the phone it becomes the mode's video, which
 * MediaFileHelper can reuse when the play screens ask for a newer address of the same mode.
 */
public class VideoFileHelper {

    static final String LUNA = "luna3";
    static final String LUNA_PLUS = "luna3plus";
    static final String UFO = "ufo";

    private static final VideoFileHelper instance = new VideoFileHelper();

    public static VideoFileHelper getInstance() {
        return instance;
    }

    /**
     * @param position the LUNA 3 mode, from 1
     */
    public boolean lunaVideoFileExist(int position, String url) {
        return record(LUNA, String.valueOf(position), url);
    }

    /**
     * @param position the LUNA 3 PLUS mode, from 1
     */
    public boolean lunaPlusVideoFileExist(int position, String url) {
        return record(LUNA_PLUS, String.valueOf(position), url);
    }

    /**
     * UFO mask videos have no mode; each is known by its own address.
     */
    public boolean ufoVideoFileExist(String url) {
        return record(UFO, url, url);
    }

    static String key(String device, String mode) {
        return "video_file_" + device + "_" + mode;
    }

    static File fileOf(String url) {
        return new File(FileDownloadUtils.getDefaultSaveFilePath(url));
    }

    private boolean record(String device, String mode, String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        File file = fileOf(url);
        if (file.exists()) {
            SPrefUtil.putString(key(device, mode), file.getAbsolutePath());
            return true;
        }
        return false;
    }
}
