/*
 * Wraps the luna4_play_start_cleaning_fragment layout in a holder of eight required views,
 * including a camera preview, a custom cleansing mode layout, a scroll container, two text buttons
 * and a toolbar. inflate creates the tree and always routes through bind, which resolves every
 * child by ID in a fixed order and fails fast on the first one absent. The returned instance is
 * immutable, and getRoot gives the top ConstraintLayout.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.widget.Luna4CleansingModeLayout;
import io.fotoapparat.view.CameraView;

public final class Luna4PlayStartCleaningFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the fotoapparat CameraView, so the layout must declare that class at this ID;
   * findChildViewById returns it through a generic cast, and a mismatched type fails when bind
   * assigns it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final Luna4CleansingModeLayout cleansingModeLayout;

  @NonNull
  public final TextView currentPhaseText;

  @NonNull
  public final TextView description;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TextView mirrorButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final GlobalToolbar toolbar;

  private Luna4PlayStartCleaningFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull Luna4CleansingModeLayout cleansingModeLayout,
      @NonNull TextView currentPhaseText, @NonNull TextView description,
      @NonNull NestedScrollView mainScrollView, @NonNull TextView mirrorButton,
      @NonNull TextView startButton, @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.cleansingModeLayout = cleansingModeLayout;
    this.currentPhaseText = currentPhaseText;
    this.description = description;
    this.mainScrollView = mainScrollView;
    this.mirrorButton = mirrorButton;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Luna4PlayStartCleaningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Luna4PlayStartCleaningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.luna4_play_start_cleaning_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Luna4PlayStartCleaningFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, cameraView through toolbar, and only the first missing view is
    // reported; if both description and toolbar are absent, the message names description.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cleansingModeLayout;
      Luna4CleansingModeLayout cleansingModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleansingModeLayout == null) {
        break missingId;
      }

      id = R.id.currentPhaseText;
      TextView currentPhaseText = ViewBindings.findChildViewById(rootView, id);
      if (currentPhaseText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.mirrorButton;
      TextView mirrorButton = ViewBindings.findChildViewById(rootView, id);
      if (mirrorButton == null) {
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

      // Reaching here means all eight lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new Luna4PlayStartCleaningFragmentBinding((ConstraintLayout) rootView, cameraView,
          cleansingModeLayout, currentPhaseText, description, mainScrollView, mirrorButton,
          startButton, toolbar);
    }
    // getResourceName turns the saved int ID into its package:type/entry form, so the message
    // reads like "Missing required view with ID: <package>:id/startButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
