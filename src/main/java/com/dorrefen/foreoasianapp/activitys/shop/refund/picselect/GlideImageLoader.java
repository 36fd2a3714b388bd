/*
 * Gives the image picker library a Glide-backed loader. Each call loads the path as a bitmap tied
 * to the activity and puts it into the ImageView. Grid thumbnails ignore the width and height they
 * are passed, previews are sized by them, and clearing the memory cache does nothing.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund.picselect;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)//配置上下文
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().override(0, 0))
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height){
        Glide.with(activity)//配置上下文
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().override(width, height))
                .into(imageView);
    }
    @Override
    public void clearMemoryCache() {
    }
}
