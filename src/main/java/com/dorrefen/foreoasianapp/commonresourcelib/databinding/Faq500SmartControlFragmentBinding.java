/*
 * Binds the faq500_smart_control_fragment layout, whose ConstraintLayout root holds 25 id-bearing
 * children, to a holder with one final reference per view. Both inflate overloads feed into bind.
 * Bind must receive the layout root itself, because it searches only beneath the view it is given
 * and casts that view to ConstraintLayout. Bind checks ids in alphabetical order and stops at the
 * first missing one. Id names that recur in the other bindings, such as cameraView or
 * redledSegment, resolve independently within the root passed to this bind.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;
import io.fotoapparat.view.CameraView;

/**
 * Obtainable only through bind; every field is assigned once in the private constructor.
 */
public final class Faq500SmartControlFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonGroupLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView centerDivider;

  @NonNull
  public final Group mainGroup;

  @NonNull
  public final TextView mirrorButton;

  @NonNull
  public final View nirDivider;

  @NonNull
  public final NirSwitchView nirIntensity;

  @NonNull
  public final TextView pullUp;

  @NonNull
  public final LinearLayout pulsedLight;

  @NonNull
  public final DynamicSegmentGroup pulsedLightFlashMode;

  @NonNull
  public final DynamicSegmentGroup pulsedLightIntensity;

  @NonNull
  public final View pulsedLightIntensityDivider;

  @NonNull
  public final MinusPlusValueView pulsedLightMinusPlus;

  @NonNull
  public final TitleTryView pulsedLightTitle;

  @NonNull
  public final LinearLayout redled;

  @NonNull
  public final DynamicSegmentGroup redledSegment;

  @NonNull
  public final TitleTryView redledTitle;

  @NonNull
  public final LinearLayout smartControl;

  @NonNull
  public final LinearLayout smartControlScrollContent;

  @NonNull
  public final NestedScrollView smartControlScrollView;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final TextView tvWhatFlashMode;

  /**
   * Several parameters share a type: the LinearLayout ones, and the plain View ones nirDivider,
   * pulsedLightIntensityDivider and touchOutside. A mismatch between this order and the call in
   * bind would compile yet bind the wrong views, so both must follow the alphabetical id order
   * together.
   */
  private Faq500SmartControlFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout buttonGroupLayout,
      @NonNull CameraView cameraView, @NonNull ImageView centerDivider, @NonNull Group mainGroup,
      @NonNull TextView mirrorButton, @NonNull View nirDivider, @NonNull NirSwitchView nirIntensity,
      @NonNull TextView pullUp, @NonNull LinearLayout pulsedLight,
      @NonNull DynamicSegmentGroup pulsedLightFlashMode,
      @NonNull DynamicSegmentGroup pulsedLightIntensity, @NonNull View pulsedLightIntensityDivider,
      @NonNull MinusPlusValueView pulsedLightMinusPlus, @NonNull TitleTryView pulsedLightTitle,
      @NonNull LinearLayout redled, @NonNull DynamicSegmentGroup redledSegment,
      @NonNull TitleTryView redledTitle, @NonNull LinearLayout smartControl,
      @NonNull LinearLayout smartControlScrollContent,
      @NonNull NestedScrollView smartControlScrollView, @NonNull TextView startButton,
      @NonNull GlobalToolbar toolbar, @NonNull View touchOutside, @NonNull TextView tvWhatFlashMode) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonGroupLayout = buttonGroupLayout;
    this.cameraView = cameraView;
    this.centerDivider = centerDivider;
    this.mainGroup = mainGroup;
    this.mirrorButton = mirrorButton;
    this.nirDivider = nirDivider;
    this.nirIntensity = nirIntensity;
    this.pullUp = pullUp;
    this.pulsedLight = pulsedLight;
    this.pulsedLightFlashMode = pulsedLightFlashMode;
    this.pulsedLightIntensity = pulsedLightIntensity;
    this.pulsedLightIntensityDivider = pulsedLightIntensityDivider;
    this.pulsedLightMinusPlus = pulsedLightMinusPlus;
    this.pulsedLightTitle = pulsedLightTitle;
    this.redled = redled;
    this.redledSegment = redledSegment;
    this.redledTitle = redledTitle;
    this.smartControl = smartControl;
    this.smartControlScrollContent = smartControlScrollContent;
    this.smartControlScrollView = smartControlScrollView;
    this.startButton = startButton;
    this.toolbar = toolbar;
    this.touchOutside = touchOutside;
    this.tvWhatFlashMode = tvWhatFlashMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the view that bind received, returned unchanged.
    return rootView;
  }

  @NonNull
  public static Faq500SmartControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller then owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Faq500SmartControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs; the parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.faq500_smart_control_fragment, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException, so callers
    // must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already a child of the
    // parent.
    return bind(root);
  }

  @NonNull
  public static Faq500SmartControlFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the code after it can report which lookup failed.
    int id;
    // Any null lookup breaks out of this block and skips the constructor call, so a partly bound
    // instance never exists.
    missingId: {
      id = R.id.bottomSheet;
      // findChildViewById searches the subtree under rootView and yields null when the id is
      // absent. A view with the id but of another class throws ClassCastException at this typed
      // assignment instead.
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.buttonGroupLayout;
      LinearLayout buttonGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupLayout == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      ImageView centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.mainGroup;
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.mirrorButton;
      TextView mirrorButton = ViewBindings.findChildViewById(rootView, id);
      if (mirrorButton == null) {
        break missingId;
      }

      id = R.id.nirDivider;
      View nirDivider = ViewBindings.findChildViewById(rootView, id);
      if (nirDivider == null) {
        break missingId;
      }

      id = R.id.nirIntensity;
      NirSwitchView nirIntensity = ViewBindings.findChildViewById(rootView, id);
      if (nirIntensity == null) {
        break missingId;
      }

      id = R.id.pullUp;
      TextView pullUp = ViewBindings.findChildViewById(rootView, id);
      if (pullUp == null) {
        break missingId;
      }

      id = R.id.pulsedLight;
      LinearLayout pulsedLight = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLight == null) {
        break missingId;
      }

      id = R.id.pulsedLightFlashMode;
      DynamicSegmentGroup pulsedLightFlashMode = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightFlashMode == null) {
        break missingId;
      }

      id = R.id.pulsedLightIntensity;
      DynamicSegmentGroup pulsedLightIntensity = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightIntensity == null) {
        break missingId;
      }

      id = R.id.pulsedLightIntensityDivider;
      View pulsedLightIntensityDivider = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightIntensityDivider == null) {
        break missingId;
      }

      id = R.id.pulsedLightMinusPlus;
      MinusPlusValueView pulsedLightMinusPlus = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightMinusPlus == null) {
        break missingId;
      }

      id = R.id.pulsedLightTitle;
      TitleTryView pulsedLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightTitle == null) {
        break missingId;
      }

      id = R.id.redled;
      LinearLayout redled = ViewBindings.findChildViewById(rootView, id);
      if (redled == null) {
        break missingId;
      }

      id = R.id.redledSegment;
      DynamicSegmentGroup redledSegment = ViewBindings.findChildViewById(rootView, id);
      if (redledSegment == null) {
        break missingId;
      }

      id = R.id.redledTitle;
      TitleTryView redledTitle = ViewBindings.findChildViewById(rootView, id);
      if (redledTitle == null) {
        break missingId;
      }

      id = R.id.smartControl;
      LinearLayout smartControl = ViewBindings.findChildViewById(rootView, id);
      if (smartControl == null) {
        break missingId;
      }

      id = R.id.smartControlScrollContent;
      LinearLayout smartControlScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (smartControlScrollContent == null) {
        break missingId;
      }

      id = R.id.smartControlScrollView;
      NestedScrollView smartControlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (smartControlScrollView == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.tvWhatFlashMode;
      TextView tvWhatFlashMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatFlashMode == null) {
        break missingId;
      }

      // All 25 children were found by this point. The cast of rootView to ConstraintLayout is the
      // last check that can fail, and it fails with ClassCastException rather than the missing-id
      // message.
      return new Faq500SmartControlFragmentBinding((ConstraintLayout) rootView, bottomSheet,
          buttonGroupLayout, cameraView, centerDivider, mainGroup, mirrorButton, nirDivider,
          nirIntensity, pullUp, pulsedLight, pulsedLightFlashMode, pulsedLightIntensity,
          pulsedLightIntensityDivider, pulsedLightMinusPlus, pulsedLightTitle, redled,
          redledSegment, redledTitle, smartControl, smartControlScrollContent,
          smartControlScrollView, startButton, toolbar, touchOutside, tvWhatFlashMode);
    }
    // Resolves the failing id to its package:id/name form. For example, if both bottomSheet and
    // toolbar are missing, the alphabetical order means id holds R.id.bottomSheet and the name
    // ends with id/bottomSheet.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported only by this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
