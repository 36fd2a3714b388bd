/*
 * Wraps a picked image's Uri in a new ImageItem. Only the Uri is set, and every other field keeps
 * its default.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.net.Uri;

import com.dorrefen.foreoasianapp.bean.ImageItem;

/**
 * @Description 把选好的图片转成上传列表用的ImageItem
 */
public class ImageItemConversionUtil {

    public static ImageItem uriToImageItem(Context context, Uri uri) {
        ImageItem item = new ImageItem();
        item.setUri(uri);
        return item;
    }
}
