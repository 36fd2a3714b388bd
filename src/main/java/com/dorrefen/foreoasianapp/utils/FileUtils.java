/*
 * Copies raw resources and streams into files, reads whole text files as UTF-8, prepares files for
 * writing, and returns photos decoded upright according to their EXIF orientation. copyRawResource
 * hands the copying to writeStreamToFile. The static helpers keep no state, while rotateBitmap is
 * an instance method.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * @Description 文件读写与照片方向校正
 */
public class FileUtils {

    /**
     * 把raw资源复制到目标文件，已存在时覆盖；失败时只打印异常
     */
    public static void copyRawResource(Context context, int resId, File target) {
        // The resource stream is closed here by try-with-resources, since writeStreamToFile leaves
        // its input open.
        try (InputStream is = context.getResources().openRawResource(resId)) {
            writeStreamToFile(is, target);
        } catch (IOException e) {
            // Failures are only printed, so callers get no signal, and the target may be left
            // partly written.
            e.printStackTrace();
        }
    }

    /**
     * 确保文件可写：父目录不存在时创建，文件不存在时新建。file为null或创建失败时返回false
     */
    public static boolean ensureWritableFile(File file) {
        if (file == null) {
            return false;
        }
        try {
            File parent = file.getParentFile();
            // Both checks run only when the parent directory is missing, and mkdirs creates every
            // missing level of the path.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }
            // Existence alone is not enough, because a file created earlier may be read-only, so
            // the final answer comes from canWrite.
            return file.canWrite();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 按UTF-8读出整个文本文件
     */
    public static String readTextFile(String path) throws IOException {
        try (InputStream is = new FileInputStream(path)) {
            // All bytes are collected before decoding, so a multibyte UTF-8 character split across
            // two 4 KB reads still decodes correctly.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * 把输入流全部写入文件（覆盖），写完不关闭输入流
     */
    public static void writeStreamToFile(InputStream inputStream, File file) throws IOException {
        try (OutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int len;
            // Reading until -1 consumes the whole input, and closing the input stream stays with
            // the caller.
            while ((len = inputStream.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
        }
    }

    /**
     * 读取照片并按EXIF方向转正；图片解码失败时返回null
     */
    public Bitmap rotateBitmap(String path) {
        // decodeFile returns null for a missing or undecodable file, which ends the method before
        // EXIF is read.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            // Orientations other than the three plain rotations, such as mirrored ones, leave
            // degree at 0 and the bitmap unrotated.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            // An unreadable EXIF block keeps degree at 0, so the image is returned as decoded.
            e.printStackTrace();
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap with filtering makes a new rotated copy. At 90 or 270 degrees width and
        // height swap, so 4000x3000 becomes 3000x4000. The decoded original is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
