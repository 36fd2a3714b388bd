/*
 * Builds and launches crop requests. An Intent carries the source as data, the destination under
 * MediaStore.EXTRA_OUTPUT and optional aspect extras, and is sent to CropImageActivity. Static
 * helpers read the output Uri or the error back from the result Intent. Calls chain as of, then an
 * optional withAspect, then start.
 */
package com.dorrefen.foreoasianapp.widget.crop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 图片裁剪入口：pickImage从相册选图(请求码9162)；of(源, 输出).withAspect(x, y).start(activity)打开裁剪页(请求码6709)，
 * 结果码RESULT_OK时getOutput取裁剪后的图片，RESULT_ERROR(404)时getError取错误
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;
    public static final int REQUEST_PICK = 9162;
    public static final int RESULT_ERROR = 404;

    /**
     * Extra keys shared with CropImageActivity, which reads them under the same names.
     */
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_ERROR = "error";

    /**
     * One Intent per Crop, filled in by the builder calls and sent by start.
     */
    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /**
     * 裁剪框的宽高比
     */
    public Crop withAspect(int x, int y) {
        cropIntent.putExtra(EXTRA_ASPECT_X, x);
        cropIntent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public void start(Activity activity) {
        // The target activity is set only here, and the activity passed to start is the one that
        // receives onActivityResult with REQUEST_CROP.
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        // Reads the same key CropImageActivity writes on success; an error result carries no such
        // extra.
        return result.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        // Present only on RESULT_ERROR; every Throwable is Serializable, so it can travel in the
        // Intent.
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * 打开系统相册选一张图
     */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // When no app can pick images the call only logs, and no result comes back.
            e.printStackTrace();
        }
    }
}
