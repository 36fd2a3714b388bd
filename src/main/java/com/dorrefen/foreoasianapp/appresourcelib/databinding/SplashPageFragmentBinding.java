/*
 * Binds the splash_page_fragment layout, whose ConstraintLayout root holds the following: a
 * countdown view, a default group and logo, splash and animated images, a video player, a
 * RecyclerView, and a skip view with its text. inflate expands the layout without attaching it and
 * passes it to bind. bind resolves nine children by ID in a fixed order, stops at the first one
 * missing and throws with that view's resource name. The resulting binding exposes the root twice:
 * through getRoot and through the public rootView field.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.R;
import com.dorrefen.foreoasianapp.appresourcelib.customview.countdownview.CountDownView;
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;

public final class SplashPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final Group groupDefault;

  @NonNull
  public final ImageView imageAnimatedContent;

  @NonNull
  public final ImageView imageSplash;

  @NonNull
  public final ImageView ivDefaultLogo;

  @NonNull
  public final AutoVideoPlayer playerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView_, since bind passes the root for both; it is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView skipText;

  @NonNull
  public final LinearLayoutCompat skipView;

  private SplashPageFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CountDownView countDownView, @NonNull Group groupDefault,
      @NonNull ImageView imageAnimatedContent, @NonNull ImageView imageSplash,
      @NonNull ImageView ivDefaultLogo, @NonNull AutoVideoPlayer playerView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView skipText, @NonNull LinearLayoutCompat skipView) {
    this.rootView_ = rootView_;
    this.countDownView = countDownView;
    this.groupDefault = groupDefault;
    this.imageAnimatedContent = imageAnimatedContent;
    this.imageSplash = imageSplash;
    this.ivDefaultLogo = ivDefaultLogo;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.skipText = skipText;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SplashPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so with attachToParent true the parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.splash_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashPageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each writes its ID into id before searching, so on a break
    // id names the first missing view; if only skipView is absent, the eight earlier lookups
    // succeed and the message names skipView.
    missingId: {
      id = R.id.countDownView;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.group_default;
      Group groupDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupDefault == null) {
        break missingId;
      }

      id = R.id.image_animated_content;
      ImageView imageAnimatedContent = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimatedContent == null) {
        break missingId;
      }

      id = R.id.image_splash;
      ImageView imageSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageSplash == null) {
        break missingId;
      }

      id = R.id.iv_default_logo;
      ImageView ivDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultLogo == null) {
        break missingId;
      }

      id = R.id.player_view;
      AutoVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself has no ID lookup, so it is cast here for the rootView field; this step
      // sits between lookups without touching id, so a failed cast throws ClassCastException
      // instead of the missing-view message.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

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

      return new SplashPageFragmentBinding((ConstraintLayout) rootView, countDownView, groupDefault,
          imageAnimatedContent, imageSplash, ivDefaultLogo, playerView, recyclerView, rootView1,
          skipText, skipView);
    }
    // getResourceName resolves the saved ID to its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
