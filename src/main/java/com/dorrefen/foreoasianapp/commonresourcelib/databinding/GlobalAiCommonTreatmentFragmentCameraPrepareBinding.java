/*
 * Inflates global_ai_common_treatment_fragment_camera_prepare and binds fourteen descendant views
 * of its ConstraintLayout root to public final fields: nested ConstraintLayout and LinearLayout
 * containers, four AppCompatImageView instances, plain and AppCompat text views, and a plain View.
 * Both inflate overloads finish in bind. bind looks the ids up in field order, stopping at the
 * first miss with a NullPointerException that names it. Two ids are snake_case, and their fields
 * are camelCase versions of them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class GlobalAiCommonTreatmentFragmentCameraPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so its lookup cannot fail on type and any view class with this id is
   * accepted.
   */
  @NonNull
  public final View centerDashedLine;

  /**
   * This and clPrepareTopImgLayout are ConstraintLayout containers below the root; lookups exclude
   * the root, so neither can alias rootView.
   */
  @NonNull
  public final ConstraintLayout clBeforeStartLayout;

  @NonNull
  public final ConstraintLayout clPrepareTopImgLayout;

  @NonNull
  public final TextView countdownTitleView;

  @NonNull
  public final AppCompatImageView ivCameraEnter;

  @NonNull
  public final AppCompatImageView ivFloatingLayer;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final AppCompatImageView ivPhone;

  /**
   * Bound from the id layout_countdown, so searching the layout for the field name finds nothing;
   * textCountdownNumber likewise comes from text_countdown_number.
   */
  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final LinearLayout llPrepareTextContent;

  @NonNull
  public final TextView textCountdownNumber;

  @NonNull
  public final AppCompatTextView tvDistanceDescription;

  @NonNull
  public final AppCompatTextView tvPrepareTips;

  @NonNull
  public final AppCompatTextView tvPrepareTitle;

  private GlobalAiCommonTreatmentFragmentCameraPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerDashedLine, @NonNull ConstraintLayout clBeforeStartLayout,
      @NonNull ConstraintLayout clPrepareTopImgLayout, @NonNull TextView countdownTitleView,
      @NonNull AppCompatImageView ivCameraEnter, @NonNull AppCompatImageView ivFloatingLayer,
      @NonNull AppCompatImageView ivPerson, @NonNull AppCompatImageView ivPhone,
      @NonNull LinearLayout layoutCountdown, @NonNull LinearLayout llPrepareTextContent,
      @NonNull TextView textCountdownNumber, @NonNull AppCompatTextView tvDistanceDescription,
      @NonNull AppCompatTextView tvPrepareTips, @NonNull AppCompatTextView tvPrepareTitle) {
    this.rootView = rootView;
    this.centerDashedLine = centerDashedLine;
    this.clBeforeStartLayout = clBeforeStartLayout;
    this.clPrepareTopImgLayout = clPrepareTopImgLayout;
    this.countdownTitleView = countdownTitleView;
    this.ivCameraEnter = ivCameraEnter;
    this.ivFloatingLayer = ivFloatingLayer;
    this.ivPerson = ivPerson;
    this.ivPhone = ivPhone;
    this.layoutCountdown = layoutCountdown;
    this.llPrepareTextContent = llPrepareTextContent;
    this.textCountdownNumber = textCountdownNumber;
    this.tvDistanceDescription = tvDistanceDescription;
    this.tvPrepareTips = tvPrepareTips;
    this.tvPrepareTitle = tvPrepareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalAiCommonTreatmentFragmentCameraPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot() and provide
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalAiCommonTreatmentFragmentCameraPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through the explicit addView below, which throws a
    // NullPointerException when it is true and parent is null.
    View root = inflater.inflate(R.layout.global_ai_common_treatment_fragment_camera_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalAiCommonTreatmentFragmentCameraPrepareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set; if only ivPhone is
    // missing, the seven lookups before it succeed and the thrown message names R.id.ivPhone.
    missingId: {
      id = R.id.centerDashedLine;
      View centerDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (centerDashedLine == null) {
        break missingId;
      }

      id = R.id.clBeforeStartLayout;
      ConstraintLayout clBeforeStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBeforeStartLayout == null) {
        break missingId;
      }

      id = R.id.clPrepareTopImgLayout;
      ConstraintLayout clPrepareTopImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPrepareTopImgLayout == null) {
        break missingId;
      }

      id = R.id.countdownTitleView;
      TextView countdownTitleView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitleView == null) {
        break missingId;
      }

      id = R.id.ivCameraEnter;
      AppCompatImageView ivCameraEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraEnter == null) {
        break missingId;
      }

      id = R.id.ivFloatingLayer;
      AppCompatImageView ivFloatingLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingLayer == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      AppCompatImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // The field-to-id mapping here is not a plain name match: the local variable and field are
      // layoutCountdown, but the id searched is layout_countdown.
      id = R.id.layout_countdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.llPrepareTextContent;
      LinearLayout llPrepareTextContent = ViewBindings.findChildViewById(rootView, id);
      if (llPrepareTextContent == null) {
        break missingId;
      }

      // The same renaming applies here: text_countdown_number in the layout becomes
      // textCountdownNumber.
      id = R.id.text_countdown_number;
      TextView textCountdownNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCountdownNumber == null) {
        break missingId;
      }

      id = R.id.tvDistanceDescription;
      AppCompatTextView tvDistanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDescription == null) {
        break missingId;
      }

      id = R.id.tvPrepareTips;
      AppCompatTextView tvPrepareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTips == null) {
        break missingId;
      }

      id = R.id.tvPrepareTitle;
      AppCompatTextView tvPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      // Runs only when every lookup has returned a view; the arguments follow the field order, and
      // the cast requires the bound root to be a ConstraintLayout.
      return new GlobalAiCommonTreatmentFragmentCameraPrepareBinding((ConstraintLayout) rootView,
          centerDashedLine, clBeforeStartLayout, clPrepareTopImgLayout, countdownTitleView,
          ivCameraEnter, ivFloatingLayer, ivPerson, ivPhone, layoutCountdown, llPrepareTextContent,
          textCountdownNumber, tvDistanceDescription, tvPrepareTips, tvPrepareTitle);
    }
    // getResourceName turns the failing id into its package:type/entry string; an id that is not a
    // resource makes this call throw Resources.NotFoundException before the NullPointerException
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
