/*
 * Binds the treatment screen layout, a ConstraintLayout with a toolbar, step views, a pager,
 * clear-screen controls and an included camera-prepare layout, to final typed fields. inflate
 * builds the layout and hands its root to bind. bind looks up each child by id in a fixed order
 * and, for the included layout, builds a second binding from that view. It returns an instance
 * only after every lookup succeeds, and otherwise throws naming the first id that was absent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.clearscreen.ClearScreenLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview.TreatmentStepTipView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview.TreatmentStepView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.AITreatmentStepInfoViewGroup;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.TransparentOverlayView;

public final class GlobalAiCommonTreatmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TransparentOverlayView bgTreatmentCameraPrepare;

  @NonNull
  public final TextView buttonStopTreatment;

  @NonNull
  public final ConstraintLayout clButtontreatmentStatus;

  /**
   * A nested binding rather than a view. Its own fields give access to the views inside the
   * included camera-prepare layout, and its getRoot() is the view found under
   * clTreatmentCameraPrepare.
   */
  @NonNull
  public final GlobalAiCommonTreatmentFragmentCameraPrepareBinding clTreatmentCameraPrepare;

  @NonNull
  public final ClearScreenLayout clearScreenLayout;

  @NonNull
  public final ConstraintLayout cvStepInfoViewGroup;

  @NonNull
  public final AppCompatImageView ivClearScreen;

  @NonNull
  public final AppCompatImageView ivClearScreenLine;

  @NonNull
  public final AppCompatImageView ivClearScreenPlaceholder;

  @NonNull
  public final AppCompatImageView ivNextStep;

  @NonNull
  public final AppCompatImageView ivPrevioutStep;

  @NonNull
  public final ConstraintLayout layoutTreatment;

  /**
   * Same instance as rootView_; it is cast separately in bind and stored here as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AITreatmentStepInfoViewGroup stepInfoViewGroup;

  @NonNull
  public final TreatmentStepTipView stepTipView;

  @NonNull
  public final TreatmentStepView stepView;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Called only from bind, after every view and the nested binding were found, so no argument is
   * null.
   */
  private GlobalAiCommonTreatmentFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TransparentOverlayView bgTreatmentCameraPrepare,
      @NonNull TextView buttonStopTreatment, @NonNull ConstraintLayout clButtontreatmentStatus,
      @NonNull GlobalAiCommonTreatmentFragmentCameraPrepareBinding clTreatmentCameraPrepare,
      @NonNull ClearScreenLayout clearScreenLayout, @NonNull ConstraintLayout cvStepInfoViewGroup,
      @NonNull AppCompatImageView ivClearScreen, @NonNull AppCompatImageView ivClearScreenLine,
      @NonNull AppCompatImageView ivClearScreenPlaceholder, @NonNull AppCompatImageView ivNextStep,
      @NonNull AppCompatImageView ivPrevioutStep, @NonNull ConstraintLayout layoutTreatment,
      @NonNull ConstraintLayout rootView, @NonNull AITreatmentStepInfoViewGroup stepInfoViewGroup,
      @NonNull TreatmentStepTipView stepTipView, @NonNull TreatmentStepView stepView,
      @NonNull GlobalToolbar toolbar, @NonNull ViewPager2 vp2Content) {
    this.rootView_ = rootView_;
    this.bgTreatmentCameraPrepare = bgTreatmentCameraPrepare;
    this.buttonStopTreatment = buttonStopTreatment;
    this.clButtontreatmentStatus = clButtontreatmentStatus;
    this.clTreatmentCameraPrepare = clTreatmentCameraPrepare;
    this.clearScreenLayout = clearScreenLayout;
    this.cvStepInfoViewGroup = cvStepInfoViewGroup;
    this.ivClearScreen = ivClearScreen;
    this.ivClearScreenLine = ivClearScreenLine;
    this.ivClearScreenPlaceholder = ivClearScreenPlaceholder;
    this.ivNextStep = ivNextStep;
    this.ivPrevioutStep = ivPrevioutStep;
    this.layoutTreatment = layoutTreatment;
    this.rootView = rootView;
    this.stepInfoViewGroup = stepInfoViewGroup;
    this.stepTipView = stepTipView;
    this.stepView = stepView;
    this.toolbar = toolbar;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GlobalAiCommonTreatmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned root without a parent; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalAiCommonTreatmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root instead of the parent, and
    // the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.global_ai_common_treatment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalAiCommonTreatmentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing id and skips
    // all later lookups. For example, a missing ivNextStep stops the search before
    // layout_treatment and the views after it.
    missingId: {
      id = R.id.bgTreatmentCameraPrepare;
      TransparentOverlayView bgTreatmentCameraPrepare = ViewBindings.findChildViewById(rootView, id);
      if (bgTreatmentCameraPrepare == null) {
        break missingId;
      }

      id = R.id.button_stop_treatment;
      TextView buttonStopTreatment = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopTreatment == null) {
        break missingId;
      }

      id = R.id.clButtontreatmentStatus;
      ConstraintLayout clButtontreatmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (clButtontreatmentStatus == null) {
        break missingId;
      }

      id = R.id.clTreatmentCameraPrepare;
      // Typed as View because the nested binding below does its own casting of this view and its
      // contents.
      View clTreatmentCameraPrepare = ViewBindings.findChildViewById(rootView, id);
      if (clTreatmentCameraPrepare == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and throws its own exception naming a missing id
      // inside the included layout. That exception passes straight through and ends this method
      // before any later view is looked up.
      GlobalAiCommonTreatmentFragmentCameraPrepareBinding binding_clTreatmentCameraPrepare = GlobalAiCommonTreatmentFragmentCameraPrepareBinding.bind(clTreatmentCameraPrepare);

      id = R.id.clearScreenLayout;
      ClearScreenLayout clearScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearScreenLayout == null) {
        break missingId;
      }

      id = R.id.cvStepInfoViewGroup;
      ConstraintLayout cvStepInfoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvStepInfoViewGroup == null) {
        break missingId;
      }

      id = R.id.ivClearScreen;
      AppCompatImageView ivClearScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivClearScreen == null) {
        break missingId;
      }

      id = R.id.ivClearScreenLine;
      AppCompatImageView ivClearScreenLine = ViewBindings.findChildViewById(rootView, id);
      if (ivClearScreenLine == null) {
        break missingId;
      }

      id = R.id.ivClearScreenPlaceholder;
      AppCompatImageView ivClearScreenPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivClearScreenPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivNextStep;
      AppCompatImageView ivNextStep = ViewBindings.findChildViewById(rootView, id);
      if (ivNextStep == null) {
        break missingId;
      }

      id = R.id.ivPrevioutStep;
      AppCompatImageView ivPrevioutStep = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevioutStep == null) {
        break missingId;
      }

      id = R.id.layout_treatment;
      ConstraintLayout layoutTreatment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreatment == null) {
        break missingId;
      }

      // The root cast happens here, after the views above were found, so a missing earlier view is
      // reported before a root of the wrong type would cause a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stepInfoViewGroup;
      AITreatmentStepInfoViewGroup stepInfoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (stepInfoViewGroup == null) {
        break missingId;
      }

      id = R.id.stepTipView;
      TreatmentStepTipView stepTipView = ViewBindings.findChildViewById(rootView, id);
      if (stepTipView == null) {
        break missingId;
      }

      id = R.id.stepView;
      TreatmentStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp2Content;
      ViewPager2 vp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vp2Content == null) {
        break missingId;
      }

      // rootView is cast once more for rootView_, while root fills the public rootView field; both
      // refer to the same layout.
      return new GlobalAiCommonTreatmentFragmentBinding((ConstraintLayout) rootView,
          bgTreatmentCameraPrepare, buttonStopTreatment, clButtontreatmentStatus,
          binding_clTreatmentCameraPrepare, clearScreenLayout, cvStepInfoViewGroup, ivClearScreen,
          ivClearScreenLine, ivClearScreenPlaceholder, ivNextStep, ivPrevioutStep, layoutTreatment,
          root, stepInfoViewGroup, stepTipView, stepView, toolbar, vp2Content);
    }
    // Maps the recorded id to its resource name so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
