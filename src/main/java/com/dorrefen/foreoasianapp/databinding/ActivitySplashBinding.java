/*
 * Binds the splash screen's layout, R.layout.activity_splash, to typed fields. Both inflate
 * overloads inflate the layout and hand the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each required child by id under the root. It either throws on
 * the first one it cannot find or passes them all to the private constructor, so every instance
 * has all its view fields filled. The root itself doubles as rlayoutSplash, and getRoot returns
 * that same object.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;
import com.dorrefen.foreoasianapp.widget.SplashCountDownView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CheckBox cbSound;

  @NonNull
  public final SplashCountDownView cdView;

  @NonNull
  public final View contentVideoView;

  @NonNull
  public final ImageView ivSp;

  @NonNull
  public final AutoVideoPlayer playerView;

  @NonNull
  public final RelativeLayout rlImgContent;

  @NonNull
  public final PercentRelativeLayout rlayoutSplash;

  @NonNull
  public final AppCompatTextView skipText;

  @NonNull
  public final LinearLayoutCompat skipView;

  private ActivitySplashBinding(@NonNull PercentRelativeLayout rootView, @NonNull CheckBox cbSound,
      @NonNull SplashCountDownView cdView, @NonNull View contentVideoView, @NonNull ImageView ivSp,
      @NonNull AutoVideoPlayer playerView, @NonNull RelativeLayout rlImgContent,
      @NonNull PercentRelativeLayout rlayoutSplash, @NonNull AppCompatTextView skipText,
      @NonNull LinearLayoutCompat skipView) {
    this.rootView = rootView;
    this.cbSound = cbSound;
    this.cdView = cdView;
    this.contentVideoView = contentVideoView;
    this.ivSp = ivSp;
    this.playerView = playerView;
    this.rlImgContent = rlImgContent;
    this.rlayoutSplash = rlayoutSplash;
    this.skipText = skipText;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for its layout params, with attach forced off.
   * Attaching is done here by addView instead, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child makes this throw with the root already attached
    // to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first gap, so only one id is ever reported. For
   * example, with both skipText and skipView absent, the message names only skipText's resource.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbSound;
      CheckBox cbSound = ViewBindings.findChildViewById(rootView, id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.cd_view;
      SplashCountDownView cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.content_videoView;
      View contentVideoView = ViewBindings.findChildViewById(rootView, id);
      if (contentVideoView == null) {
        break missingId;
      }

      id = R.id.iv_sp;
      ImageView ivSp = ViewBindings.findChildViewById(rootView, id);
      if (ivSp == null) {
        break missingId;
      }

      id = R.id.player_view;
      AutoVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_img_content;
      RelativeLayout rlImgContent = ViewBindings.findChildViewById(rootView, id);
      if (rlImgContent == null) {
        break missingId;
      }

      // There is no lookup here because ViewBindings.findChildViewById searches only below the
      // root. The root itself is cast to fill rlayoutSplash, and a root of another class throws
      // ClassCastException at this point.
      PercentRelativeLayout rlayoutSplash = (PercentRelativeLayout) rootView;

      id = R.id.skipText;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.skipView;
      LinearLayoutCompat skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((PercentRelativeLayout) rootView, cbSound, cdView,
          contentVideoView, ivSp, playerView, rlImgContent, rlayoutSplash, skipText, skipView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a resource
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
