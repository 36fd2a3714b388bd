/*
 * Implements ImageLoader2 on top of Glide, with each request scoped to a Fragment's lifecycle.
 * loadImage decodes the URL as a bitmap and loadGif as an animated GIF, each into the given view.
 * Both show a shared error drawable on failure and report the outcome to the ImageLoadListener
 * without consuming Glide's own handling. manageRequests resumes the fragment's paused requests,
 * and clearMemory empties Glide's memory cache.
 */
package com.dorrefen.foreoasianapp.helper;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.R;
import imageloader.ImageLoadListener;
import imageloader.ImageLoader2;

public class GlideImageLoader2 implements ImageLoader2 {


    @Override
    public void loadImage(@NonNull Fragment v, @NonNull String url, ImageView view, @NonNull ImageLoadListener listener) {
        // With a null view nothing is loaded and the listener is never called.
        if(view == null)return;

        RequestOptions options = new RequestOptions()
                .error(R.drawable.video_error_normal);

        // Tying the request to the fragment lets Glide pause and cancel it with that fragment's
        // lifecycle.
        Glide.with(v).asBitmap().load(url).apply(options)
                .listener(new RequestListener(){
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // asBitmap guarantees the resource is a Bitmap, so the cast from the raw
                        // listener type holds.
                        return handleBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning false lets Glide still show the error drawable. The listener
                        // receives null rather than the GlideException.
                        listener.onLoadFailed(null);
                        return false;
                    }

                    public boolean handleBitmapReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the bitmap into the view itself after the
                        // listener is told.
                        listener.onLoadSuccess();
                        return false;
                    }
                })
                .into(view);
    }

    @Override
    public void loadGif(@NonNull Fragment v, @NonNull String url, ImageView view, @NonNull ImageLoadListener listener) {
        if(view == null)return;

        RequestOptions options = new RequestOptions()
                .error(R.drawable.video_error_normal)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if(view == null)return;


        Glide.with(v).asGif().load(url).apply(options)
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // asGif guarantees a GifDrawable, so the cast holds.
                        return handleGifReady((GifDrawable) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        listener.onLoadFailed(null);
                        return false;
                    }

                    public boolean handleGifReady(GifDrawable gifDrawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        listener.onLoadSuccess();
                        return false;
                    }
                })
                .into(view);

    }

    @Override
    public void manageRequests(@NonNull Fragment v) {
        // Restarts requests for this fragment that Glide had paused.
        Glide.with(v).resumeRequests();
    }


    @Override
    public void clearMemory(@NonNull Context v) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(v).clearMemory();
    }

}
