/*
 * Binds the common settings fragment layout, whose root ConstraintLayout holds eleven named
 * children, among them a scroll view, a circular setting widget, two zoom views and a segment
 * group. The inflate overloads build the view tree and delegate to bind. Bind searches for each
 * child by id, jumps to a descriptive NullPointerException at the first miss, and otherwise
 * constructs the binding through the private constructor. Because the constructor is only called
 * after every check passes, callers can use each public field without null checks once they hold
 * an instance.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4CircularSettingLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4LightingZoomView;

public final class Issa4SettingsCommonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type must match the view class declared in the layout, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Issa4CircularSettingLayout circularLayout;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final NumberSeekbarLayout durationSeekbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lightingZoomButton;

  /**
   * lightingZoomInView and lightingZoomOutView share a type, so only their distinct ids keep them
   * apart; the compiler cannot catch a swap.
   */
  @NonNull
  public final Issa4LightingZoomView lightingZoomInView;

  @NonNull
  public final Issa4LightingZoomView lightingZoomOutView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Lookups reach descendants at any depth under the root's children, so this field and the views
   * inside the scroll view are all found the same way.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DynamicSegmentGroup tsonicSegment;

  @NonNull
  public final TitleTryView tsonicTitleView;

  private Issa4SettingsCommonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Issa4CircularSettingLayout circularLayout, @NonNull AppCompatTextView desc,
      @NonNull NumberSeekbarLayout durationSeekbar, @NonNull ImageView icon,
      @NonNull ImageView lightingZoomButton, @NonNull Issa4LightingZoomView lightingZoomInView,
      @NonNull Issa4LightingZoomView lightingZoomOutView, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView scrollView, @NonNull DynamicSegmentGroup tsonicSegment,
      @NonNull TitleTryView tsonicTitleView) {
    this.rootView = rootView;
    this.circularLayout = circularLayout;
    this.desc = desc;
    this.durationSeekbar = durationSeekbar;
    this.icon = icon;
    this.lightingZoomButton = lightingZoomButton;
    this.lightingZoomInView = lightingZoomInView;
    this.lightingZoomOutView = lightingZoomOutView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.tsonicSegment = tsonicSegment;
    this.tsonicTitleView = tsonicTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4SettingsCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attach false, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4SettingsCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that adding to the parent happens below only when asked. That
    // path requires parent to be non-null.
    View root = inflater.inflate(R.layout.issa4_settings_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4SettingsCommonFragmentBinding bind(@NonNull View rootView) {
    // Records the lookup in progress, so that a break reports the id of the first absent child.
    int id;
    missingId: {
      id = R.id.circularLayout;
      // findChildViewById looks in the children of rootView and their subtrees, skipping rootView
      // itself, and casts the result to the declared type.
      Issa4CircularSettingLayout circularLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.durationSeekbar;
      NumberSeekbarLayout durationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (durationSeekbar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lightingZoomButton;
      ImageView lightingZoomButton = ViewBindings.findChildViewById(rootView, id);
      if (lightingZoomButton == null) {
        break missingId;
      }

      id = R.id.lightingZoomInView;
      Issa4LightingZoomView lightingZoomInView = ViewBindings.findChildViewById(rootView, id);
      if (lightingZoomInView == null) {
        break missingId;
      }

      id = R.id.lightingZoomOutView;
      Issa4LightingZoomView lightingZoomOutView = ViewBindings.findChildViewById(rootView, id);
      if (lightingZoomOutView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tsonicSegment;
      DynamicSegmentGroup tsonicSegment = ViewBindings.findChildViewById(rootView, id);
      if (tsonicSegment == null) {
        break missingId;
      }

      id = R.id.tsonicTitleView;
      TitleTryView tsonicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tsonicTitleView == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed. The cast requires the bound root to be a
      // ConstraintLayout.
      return new Issa4SettingsCommonFragmentBinding((ConstraintLayout) rootView, circularLayout,
          desc, durationSeekbar, icon, lightingZoomButton, lightingZoomInView, lightingZoomOutView,
          linearLayout, scrollView, tsonicSegment, tsonicTitleView);
    }
    // getResourceName turns the failed id into its full package:id/name form; for a missing desc
    // the message ends with id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
