/*
 * Binds the activity_user_info_setting layout: a bar, a MyRadioButton, a GalleryViewPager, a
 * CircleIndicator, a TextView, a container and a plain View. Both inflate overloads end in bind.
 * bind resolves the seven ids in order and throws naming the first that is absent; otherwise it
 * passes all seven views with the root to the private constructor.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.CircleIndicator;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout.GalleryViewPager;

public final class ActivityUserInfoSettingBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout bar;

  @NonNull
  public final MyRadioButton btnTopLeft;

  @NonNull
  public final GalleryViewPager galleryViewpager;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Typed as a TextView despite the iv prefix; if the view with id iv_jump is of another class,
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final TextView ivJump;

  @NonNull
  public final PercentRelativeLayout rlClpContainer;

  /**
   * Typed only as View, so a view of any class with the id view_blank passes the check.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Private, so every instance comes from bind, after all seven lookups have succeeded.
   */
  private ActivityUserInfoSettingBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout bar, @NonNull MyRadioButton btnTopLeft,
      @NonNull GalleryViewPager galleryViewpager, @NonNull CircleIndicator indicator,
      @NonNull TextView ivJump, @NonNull PercentRelativeLayout rlClpContainer,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnTopLeft = btnTopLeft;
    this.galleryViewpager = galleryViewpager;
    this.indicator = indicator;
    this.ivJump = ivJump;
    this.rlClpContainer = rlClpContainer;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attachToRoot is false so inflate
    // returns the root itself. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the missing view's id behind. For
    // example, if bar and btnTopLeft are found but gallery_viewpager is not, id holds
    // R.id.gallery_viewpager when the break jumps out. The lookups for indicator and later views
    // never run, and the resource name of gallery_viewpager goes into the exception.
    missingId: {
      id = R.id.bar;
      PercentRelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btnTopLeft;
      MyRadioButton btnTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTopLeft == null) {
        break missingId;
      }

      id = R.id.gallery_viewpager;
      GalleryViewPager galleryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      TextView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.rl_clp_container;
      PercentRelativeLayout rlClpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlClpContainer == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a PercentRelativeLayout, even when all
      // seven children were found.
      return new ActivityUserInfoSettingBinding((PercentRelativeLayout) rootView, bar, btnTopLeft,
          galleryViewpager, indicator, ivJump, rlClpContainer, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so fixing it may expose the next missing one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
