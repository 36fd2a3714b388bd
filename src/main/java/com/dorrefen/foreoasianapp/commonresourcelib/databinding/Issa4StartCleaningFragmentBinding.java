/*
 * Gives typed access to the views of the issa4_start_cleaning_fragment layout, so callers don't do
 * their own id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up eleven child ids in a fixed order and builds the holder only when every one is found. A
 * missing id stops it with a NullPointerException that names that id, and getRoot later returns
 * the same root bind received, cast to ConstraintLayout.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.StereoView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4StartCleansingLayout;
import io.fotoapparat.view.CameraView;

public final class Issa4StartCleaningFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, unlike the child
   * references below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor. bind passes only lookups
   * that returned non-null, so none of these references is null on an instance.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final Issa4StartCleansingLayout cleaningLayout;

  @NonNull
  public final TextView currentPhaseText;

  @NonNull
  public final ImageView deepStart;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TextView mirrorButton;

  @NonNull
  public final ImageView sensitiveStart;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final StereoView stereoView;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final ImageView whiteningStart;

  /**
   * Private, so bind is the only way to get an instance. The arguments are stored without checks
   * because bind has already checked each one for null.
   */
  private Issa4StartCleaningFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull Issa4StartCleansingLayout cleaningLayout,
      @NonNull TextView currentPhaseText, @NonNull ImageView deepStart,
      @NonNull NestedScrollView mainScrollView, @NonNull TextView mirrorButton,
      @NonNull ImageView sensitiveStart, @NonNull TextView startButton,
      @NonNull StereoView stereoView, @NonNull GlobalToolbar toolbar,
      @NonNull ImageView whiteningStart) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.cleaningLayout = cleaningLayout;
    this.currentPhaseText = currentPhaseText;
    this.deepStart = deepStart;
    this.mainScrollView = mainScrollView;
    this.mirrorButton = mirrorButton;
    this.sensitiveStart = sensitiveStart;
    this.startButton = startButton;
    this.stereoView = stereoView;
    this.toolbar = toolbar;
    this.whiteningStart = whiteningStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4StartCleaningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4StartCleaningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent, when given, only supplies layout params.
    // The returned view is the layout's own root, not the parent, and that root is what bind must
    // receive.
    View root = inflater.inflate(R.layout.issa4_start_cleaning_fragment, parent, false);
    // Attaching by hand after inflation keeps root as the inflated view. Passing true here
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4StartCleaningFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed, and the code after the block reports it.
    int id;
    missingId: {
      // Each step sets id before its lookup. The order of the steps decides which id is named when
      // several are missing: with both toolbar and cameraView absent, the message names
      // cameraView, the first one tried.
      id = R.id.cameraView;
      // The local variable's type fixes the expected view class. A view found under this id but of
      // another class fails with ClassCastException, not the missing-id error.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cleaningLayout;
      Issa4StartCleansingLayout cleaningLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningLayout == null) {
        break missingId;
      }

      id = R.id.currentPhaseText;
      TextView currentPhaseText = ViewBindings.findChildViewById(rootView, id);
      if (currentPhaseText == null) {
        break missingId;
      }

      id = R.id.deepStart;
      ImageView deepStart = ViewBindings.findChildViewById(rootView, id);
      if (deepStart == null) {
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

      id = R.id.sensitiveStart;
      ImageView sensitiveStart = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveStart == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stereoView;
      StereoView stereoView = ViewBindings.findChildViewById(rootView, id);
      if (stereoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whiteningStart;
      ImageView whiteningStart = ViewBindings.findChildViewById(rootView, id);
      if (whiteningStart == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new Issa4StartCleaningFragmentBinding((ConstraintLayout) rootView, cameraView,
          cleaningLayout, currentPhaseText, deepStart, mainScrollView, mirrorButton, sensitiveStart,
          startButton, stereoView, toolbar, whiteningStart);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
