/*
 * Gets an upright bitmap from FileUtils, saves it as a full-quality JPEG in the app cache and
 * returns the new path. Every failure path hands back the original path, so the caller always has
 * a usable path.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description 照片方向校正：按EXIF把照片转正后存成新文件
 */
public class PhotoBitmapUtils {

    /**
     * 返回转正后照片的路径。照片本来就是正的、解码失败或保存失败时返回原路径
     */
    public static String amendRotatePhoto(String originalPath, Context context) {
        // A null bitmap leaves the photo as it is, and the original path is returned.
        Bitmap bitmap = new FileUtils().rotateBitmap(originalPath);
        if (bitmap == null) {
            return originalPath;
        }
        // The millisecond timestamp in the name keeps corrections made at different moments from
        // overwriting each other in the cache directory.
        File file = new File(context.getCacheDir(), "amend_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // compress returning false means the JPEG was not written successfully, so the
            // original file is used instead.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return originalPath;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return originalPath;
        }
    }

    /**
     * Behaves exactly like amendRotatePhoto.
     */
    public static String amendRotatePhoto2(String originalPath, Context context) {
        return amendRotatePhoto(originalPath, context);
    }
}
