/*
 * Loads banner images through GlideUtils with fixed request options: no animation, the same
 * resource used as both placeholder and error image, the in-memory cache skipped, only the decoded
 * and transformed resource cached on disk, and IMMEDIATE priority. The three-argument call passes
 * 0 as the placeholder id.
 */
package com.dorrefen.foreoasianapp.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * banner 图片加载
 */

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        displayImage(context, path, imageView, 0);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView, int placeholderId) {

        RequestOptions fullOption = new RequestOptions()
                .dontAnimate()
                .placeholder(placeholderId)
                .error(placeholderId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.IMMEDIATE);
        GlideUtils.loadImage(context, path, fullOption, imageView);
    }
}
