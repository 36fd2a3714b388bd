/*
 * Starts the video player activity for a URL with a shared-element transition from the tapped
 * view.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.dorrefen.foreoasianapp.download.VideoPlayDorrefenAppActivty;

/**
 * @Description 页面跳转
 */
public class JumpUtils {

    /**
     * 打开视频播放页，view作为共享元素做转场动画
     */
    public static void goToVideoPlayer(Activity activity, View view, String url) {
        Intent intent = new Intent(activity, VideoPlayDorrefenAppActivty.class);
        // The URL goes under the extra key "url", alongside a TRANSITION flag set to true.
        intent.putExtra("url", url);
        intent.putExtra(VideoPlayDorrefenAppActivty.TRANSITION, true);
        // The view is paired with the IMG_TRANSITION name. The player's own view must carry the
        // same transition name for the animation to connect.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, VideoPlayDorrefenAppActivty.IMG_TRANSITION);
        activity.startActivity(intent, options.toBundle());
    }
}
