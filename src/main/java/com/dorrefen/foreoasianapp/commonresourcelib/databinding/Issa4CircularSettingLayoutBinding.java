/*
 * Binds the circular setting layout: a ConstraintLayout root that holds four
 * Issa4TsonicDurationValueView phase views, two images, a nested ConstraintLayout and two text
 * views. Inflate builds the view tree, and bind resolves each child by id in a fixed order,
 * throwing on the first one not found. Only when all nine children exist does the private
 * constructor run, so every public field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4TsonicDurationValueView;

public final class Issa4CircularSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four phase fields share one type, so only the layout's ids decide which view lands in
   * which field.
   */
  @NonNull
  public final Issa4TsonicDurationValueView firstPhase;

  @NonNull
  public final Issa4TsonicDurationValueView fourthPhase;

  @NonNull
  public final ImageView imageCircle;

  @NonNull
  public final Issa4TsonicDurationValueView secondPhase;

  /**
   * This is a ConstraintLayout nested under the root, separate from rootView and found by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final Issa4TsonicDurationValueView thirdPhase;

  @NonNull
  public final ImageView toothPhase;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalTimeTitle;

  private Issa4CircularSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Issa4TsonicDurationValueView firstPhase,
      @NonNull Issa4TsonicDurationValueView fourthPhase, @NonNull ImageView imageCircle,
      @NonNull Issa4TsonicDurationValueView secondPhase, @NonNull ConstraintLayout settingLayout,
      @NonNull Issa4TsonicDurationValueView thirdPhase, @NonNull ImageView toothPhase,
      @NonNull TextView totalTime, @NonNull TextView totalTimeTitle) {
    this.rootView = rootView;
    this.firstPhase = firstPhase;
    this.fourthPhase = fourthPhase;
    this.imageCircle = imageCircle;
    this.secondPhase = secondPhase;
    this.settingLayout = settingLayout;
    this.thirdPhase = thirdPhase;
    this.toothPhase = toothPhase;
    this.totalTime = totalTime;
    this.totalTimeTitle = totalTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4CircularSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4CircularSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent is used only for layout params. A true flag adds the root by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.issa4_circular_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4CircularSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstPhase;
      // Lookups follow the constructor's parameter order, which puts fourthPhase before
      // secondPhase. When several children are absent, the error names whichever comes first in
      // this sequence.
      Issa4TsonicDurationValueView firstPhase = ViewBindings.findChildViewById(rootView, id);
      if (firstPhase == null) {
        break missingId;
      }

      id = R.id.fourthPhase;
      Issa4TsonicDurationValueView fourthPhase = ViewBindings.findChildViewById(rootView, id);
      if (fourthPhase == null) {
        break missingId;
      }

      id = R.id.imageCircle;
      // The generic lookup is cast to ImageView, so a view of another class with this id throws
      // ClassCastException instead of taking the missing-view path.
      ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.secondPhase;
      Issa4TsonicDurationValueView secondPhase = ViewBindings.findChildViewById(rootView, id);
      if (secondPhase == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.thirdPhase;
      Issa4TsonicDurationValueView thirdPhase = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhase == null) {
        break missingId;
      }

      id = R.id.toothPhase;
      ImageView toothPhase = ViewBindings.findChildViewById(rootView, id);
      if (toothPhase == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.totalTimeTitle;
      TextView totalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTitle == null) {
        break missingId;
      }

      // This is reached only after all nine checks pass. The cast throws if the bound root is not
      // a ConstraintLayout.
      return new Issa4CircularSettingLayoutBinding((ConstraintLayout) rootView, firstPhase,
          fourthPhase, imageCircle, secondPhase, settingLayout, thirdPhase, toothPhase, totalTime,
          totalTimeTitle);
    }
    // id still holds the failed lookup, so for a missing totalTime the message ends with its
    // package:id/totalTime resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
