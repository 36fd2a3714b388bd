/*
 * Routes image loading into two Glide request forms: load, with or without RequestOptions, and
 * loadGif, which forces GIF decoding. Every other method is an alias that passes its arguments
 * straight to one of those, so changing load or loadGif changes all of them. Glide.with(context)
 * binds each request to that context's lifecycle.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * @Description Glide加载图片的入口：静态图用load系列，gif用loadGif/showImage
 */
public class ImageLoader2 {

    /**
     * model可以是网络地址、本地文件、Uri、Drawable或资源id
     */
    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void load(Context context, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    public static void loadWithOptions(Context context, Object model, RequestOptions options, ImageView imageView) {
        // Same request as the four-argument load.
        load(context, model, options, imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadImageRes(Context context, int resId, ImageView imageView) {
        // A resource id goes through the same untyped load, so Glide picks the decoder from the
        // resource's content.
        load(context, resId, imageView);
    }

    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        load(context, resId, imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        load(context, resId, imageView);
    }

    public static void display(Context context, int resId, ImageView imageView) {
        load(context, resId, imageView);
    }

    public static void loadGif(Context context, Object model, ImageView imageView) {
        // asGif forces GIF decoding, so data that is not a GIF fails to load here.
        Glide.with(context).asGif().load(model).into(imageView);
    }

    public static void showImage(Context context, Object model, ImageView imageView) {
        // Like loadGif, this forces GIF decoding, so a still image passed here does not load as a
        // normal bitmap.
        loadGif(context, model, imageView);
    }
}
