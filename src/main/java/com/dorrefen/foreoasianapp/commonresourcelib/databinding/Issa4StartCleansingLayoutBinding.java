/*
 * Collects the fourteen child views of the issa4_start_cleansing_layout layout behind typed,
 * non-null fields. inflate creates the tree from the layout resource and always hands its root to
 * bind. bind fetches each id in turn, stops at the first one that is absent, and throws with that
 * id's resource name. When nothing is missing, bind builds the holder through the private
 * constructor, which is the only way to get one. The root must be a ConstraintLayout, since both
 * bind and getRoot treat it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4CleansingTsonicDurationValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4DeepCleansingTsonicDurationValueView;

public final class Issa4StartCleansingLayoutBinding implements ViewBinding {
  /**
   * The view that bind was given. It is returned unchanged by getRoot, so the caller attaches or
   * displays this one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id inside the tree. It is held apart from rootView, which has the
   * same type but is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout cleaningLayout;

  @NonNull
  public final TextView countTimeValue;

  /**
   * firstPhase, secondPhase, thirdPhase and fourthPhase share one view type, while phase below has
   * another. Code that handles the four together must use these fields, not phase.
   */
  @NonNull
  public final Issa4DeepCleansingTsonicDurationValueView firstPhase;

  @NonNull
  public final Issa4DeepCleansingTsonicDurationValueView fourthPhase;

  @NonNull
  public final ImageView imageCircle;

  @NonNull
  public final ImageView imageRectangle;

  @NonNull
  public final Issa4CleansingTsonicDurationValueView phase;

  @NonNull
  public final Issa4DeepCleansingTsonicDurationValueView secondPhase;

  @NonNull
  public final Issa4DeepCleansingTsonicDurationValueView thirdPhase;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView toothPhase;

  /**
   * A LinearLayout holder that sits next to its own title and value TextViews. All three are
   * looked up separately, so each must carry its own id in the layout.
   */
  @NonNull
  public final LinearLayout totalDurationLayout;

  @NonNull
  public final TextView totalDurationTitle;

  @NonNull
  public final TextView totalDurationValue;

  /**
   * Private. Only bind calls it, after every argument has been checked for null, so the
   * constructor only stores them.
   */
  private Issa4StartCleansingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cleaningLayout, @NonNull TextView countTimeValue,
      @NonNull Issa4DeepCleansingTsonicDurationValueView firstPhase,
      @NonNull Issa4DeepCleansingTsonicDurationValueView fourthPhase,
      @NonNull ImageView imageCircle, @NonNull ImageView imageRectangle,
      @NonNull Issa4CleansingTsonicDurationValueView phase,
      @NonNull Issa4DeepCleansingTsonicDurationValueView secondPhase,
      @NonNull Issa4DeepCleansingTsonicDurationValueView thirdPhase, @NonNull TextView tip,
      @NonNull ImageView toothPhase, @NonNull LinearLayout totalDurationLayout,
      @NonNull TextView totalDurationTitle, @NonNull TextView totalDurationValue) {
    this.rootView = rootView;
    this.cleaningLayout = cleaningLayout;
    this.countTimeValue = countTimeValue;
    this.firstPhase = firstPhase;
    this.fourthPhase = fourthPhase;
    this.imageCircle = imageCircle;
    this.imageRectangle = imageRectangle;
    this.phase = phase;
    this.secondPhase = secondPhase;
    this.thirdPhase = thirdPhase;
    this.tip = tip;
    this.toothPhase = toothPhase;
    this.totalDurationLayout = totalDurationLayout;
    this.totalDurationTitle = totalDurationTitle;
    this.totalDurationValue = totalDurationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4StartCleansingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4StartCleansingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. attachToRoot
    // is false, so the inflated layout root comes back, not the parent.
    View root = inflater.inflate(R.layout.issa4_start_cleansing_layout, parent, false);
    // When true, the root is added to the parent after inflation. This path needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4StartCleansingLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the first view that
    // was not found.
    int id;
    missingId: {
      // The lookups run in field order. For a layout missing only tip, the first nine succeed, the
      // tenth breaks out, and id is R.id.tip when the exception is built.
      id = R.id.cleaningLayout;
      ConstraintLayout cleaningLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleaningLayout == null) {
        break missingId;
      }

      id = R.id.countTimeValue;
      TextView countTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (countTimeValue == null) {
        break missingId;
      }

      id = R.id.firstPhase;
      // The view found under this id must be an instance of the declared custom class. Otherwise
      // the assignment throws ClassCastException, not the missing-id exception.
      Issa4DeepCleansingTsonicDurationValueView firstPhase = ViewBindings.findChildViewById(rootView, id);
      if (firstPhase == null) {
        break missingId;
      }

      id = R.id.fourthPhase;
      Issa4DeepCleansingTsonicDurationValueView fourthPhase = ViewBindings.findChildViewById(rootView, id);
      if (fourthPhase == null) {
        break missingId;
      }

      id = R.id.imageCircle;
      ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.imageRectangle;
      ImageView imageRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imageRectangle == null) {
        break missingId;
      }

      id = R.id.phase;
      Issa4CleansingTsonicDurationValueView phase = ViewBindings.findChildViewById(rootView, id);
      if (phase == null) {
        break missingId;
      }

      id = R.id.secondPhase;
      Issa4DeepCleansingTsonicDurationValueView secondPhase = ViewBindings.findChildViewById(rootView, id);
      if (secondPhase == null) {
        break missingId;
      }

      id = R.id.thirdPhase;
      Issa4DeepCleansingTsonicDurationValueView thirdPhase = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhase == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.toothPhase;
      ImageView toothPhase = ViewBindings.findChildViewById(rootView, id);
      if (toothPhase == null) {
        break missingId;
      }

      id = R.id.totalDurationLayout;
      LinearLayout totalDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationLayout == null) {
        break missingId;
      }

      id = R.id.totalDurationTitle;
      TextView totalDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTitle == null) {
        break missingId;
      }

      id = R.id.totalDurationValue;
      TextView totalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationValue == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The root is cast to ConstraintLayout, so a
      // root of any other class throws ClassCastException here.
      return new Issa4StartCleansingLayoutBinding((ConstraintLayout) rootView, cleaningLayout,
          countTimeValue, firstPhase, fourthPhase, imageCircle, imageRectangle, phase, secondPhase,
          thirdPhase, tip, toothPhase, totalDurationLayout, totalDurationTitle, totalDurationValue);
    }
    // Turns the failed id into its resource name so the thrown message identifies the view, for
    // example as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
