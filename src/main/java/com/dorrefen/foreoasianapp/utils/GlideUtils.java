/*
 * Wraps Glide requests that load an image model into an ImageView, optionally with RequestOptions,
 * circle cropping, forced GIF decoding or a result listener. The String overloads of
 * loadUrlImgAndGIF choose GIF decoding through isGif, which checks only how the URL ends. The
 * resource-id overload skips that check and uses a plain load. Each call starts from
 * Glide.with(context), which ties the request to that context's lifecycle.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * @Description Glide加载图片：普通图、gif、圆形裁剪；地址以.gif结尾时按gif加载
 */
public class GlideUtils {

    /**
     * model可以是网络地址、本地文件、Uri或资源id
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        // Glide picks the decoder from the data here, so an animated source can still play. The
        // asGif variants force GIF decoding, and non-GIF data then fails to load.
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadImage(Context context, Object model, RequestOptions options, ImageView imageView) {
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    public static void loadImageCircleCrop(Context context, Object model, ImageView imageView) {
        // circleCropTransform center-crops the image and clips it to a circle.
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadGIF(Context context, Object model, ImageView imageView) {
        Glide.with(context).asGif().load(model).into(imageView);
    }

    public static void loadGIFCircleCrop(Context context, Object model, ImageView imageView) {
        Glide.with(context).asGif().load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadUrlImgAndGIF(Context context, String url, ImageView imageView) {
        // "a.GIF" matches because isGif lowercases first. "a.gif?x=1" does not match and goes
        // through the plain load.
        if (isGif(url)) {
            loadGIF(context, url, imageView);
        } else {
            loadImage(context, url, imageView);
        }
    }

    /**
     * 资源图片：Glide按文件内容判断是否gif
     */
    public static void loadUrlImgAndGIF(Context context, int resId, ImageView imageView) {
        loadImage(context, resId, imageView);
    }

    public static void loadUrlImgAndGIF(Context context, String url, RequestOptions options, ImageView imageView) {
        if (isGif(url)) {
            // The caller's options apply on both branches, whether or not the URL ends in .gif.
            Glide.with(context).asGif().load(url).apply(options).into(imageView);
        } else {
            loadImage(context, url, options, imageView);
        }
    }

    /**
     * 加载结果通过listener通知：成功onResourceReady，失败onLoadFailed
     */
    public static void loadUrlImgAndGIF(Context context, String url, ImageView imageView, final MyGlideListener listener) {
        if (isGif(url)) {
            // The listener's type parameter must match the GifDrawable resource that asGif
            // produces, so this branch needs its own anonymous class, separate from the Drawable
            // branch below.
            Glide.with(context).asGif().load(url).listener(new RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
                    listener.onLoadFailed();
                    // Returning false lets Glide carry on with its normal handling after the
                    // callback, such as showing an error drawable or setting the loaded image.
                    return false;
                }

                @Override
                public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    listener.onResourceReady();
                    return false;
                }
            }).into(imageView);
        } else {
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    listener.onLoadFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    listener.onResourceReady();
                    return false;
                }
            }).into(imageView);
        }
    }

    private static boolean isGif(String url) {
        // A null URL counts as not GIF and goes to the plain load. toLowerCase uses the default
        // locale.
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    public interface MyGlideListener {
        void onLoadFailed();

        void onResourceReady();
    }
}
