/*
 * Binds the luna4play_smart_setting_mode_value_layout resource. It holds two inner
 * ConstraintLayouts named open and closed, paired minus and plus image buttons with value texts
 * for duration and for tsonic, closed-state copies of both values, a flag image and a text button.
 * inflate creates the tree and hands it to bind, which checks all twelve children by ID and throws
 * on the first missing one, so every public field of a returned holder is non-null. The holder has
 * no behavior of its own beyond lookup and getRoot.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class Luna4playSmartSettingModeValueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout closedPhaseLayout;

  /**
   * A distinct view from durationValue; the two are looked up by different IDs and are not linked
   * by this class, so updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView durationClosedValue;

  /**
   * ImageButton fields must match ImageButton or a subclass in the XML; a plain ImageView at this
   * ID would fail the cast when bind assigns it.
   */
  @NonNull
  public final ImageButton durationMinusButton;

  @NonNull
  public final ImageButton durationPlusButton;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final ImageView flagPhase;

  @NonNull
  public final ConstraintLayout openPhaseLayout;

  /**
   * Declared as a TextView despite the button name, so the layout element at tryNowButton can be
   * any TextView subclass.
   */
  @NonNull
  public final TextView tryNowButton;

  @NonNull
  public final TextView tsonicClosedValue;

  @NonNull
  public final ImageButton tsonicMinusButton;

  @NonNull
  public final ImageButton tsonicPlusButton;

  @NonNull
  public final TextView tsonicValue;

  /**
   * Twelve child parameters in alphabetical field order, matched one to one by the constructor
   * call at the end of bind.
   */
  private Luna4playSmartSettingModeValueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout closedPhaseLayout, @NonNull TextView durationClosedValue,
      @NonNull ImageButton durationMinusButton, @NonNull ImageButton durationPlusButton,
      @NonNull TextView durationValue, @NonNull ImageView flagPhase,
      @NonNull ConstraintLayout openPhaseLayout, @NonNull TextView tryNowButton,
      @NonNull TextView tsonicClosedValue, @NonNull ImageButton tsonicMinusButton,
      @NonNull ImageButton tsonicPlusButton, @NonNull TextView tsonicValue) {
    this.rootView = rootView;
    this.closedPhaseLayout = closedPhaseLayout;
    this.durationClosedValue = durationClosedValue;
    this.durationMinusButton = durationMinusButton;
    this.durationPlusButton = durationPlusButton;
    this.durationValue = durationValue;
    this.flagPhase = flagPhase;
    this.openPhaseLayout = openPhaseLayout;
    this.tryNowButton = tryNowButton;
    this.tsonicClosedValue = tsonicClosedValue;
    this.tsonicMinusButton = tsonicMinusButton;
    this.tsonicPlusButton = tsonicPlusButton;
    this.tsonicValue = tsonicValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Luna4playSmartSettingModeValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Luna4playSmartSettingModeValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root stays detached unless attachToParent is true, in which case the parent
    // passed in must be non-null for addView.
    View root = inflater.inflate(R.layout.luna4play_smart_setting_mode_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Luna4playSmartSettingModeValueLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The twelve checks run closedPhaseLayout first and tsonicValue last; with only
    // durationPlusButton absent, the search stops at the fourth check and the message names
    // durationPlusButton.
    missingId: {
      id = R.id.closedPhaseLayout;
      ConstraintLayout closedPhaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedPhaseLayout == null) {
        break missingId;
      }

      id = R.id.durationClosedValue;
      TextView durationClosedValue = ViewBindings.findChildViewById(rootView, id);
      if (durationClosedValue == null) {
        break missingId;
      }

      id = R.id.durationMinusButton;
      ImageButton durationMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (durationMinusButton == null) {
        break missingId;
      }

      id = R.id.durationPlusButton;
      ImageButton durationPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (durationPlusButton == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.flagPhase;
      ImageView flagPhase = ViewBindings.findChildViewById(rootView, id);
      if (flagPhase == null) {
        break missingId;
      }

      id = R.id.openPhaseLayout;
      ConstraintLayout openPhaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (openPhaseLayout == null) {
        break missingId;
      }

      id = R.id.tryNowButton;
      TextView tryNowButton = ViewBindings.findChildViewById(rootView, id);
      if (tryNowButton == null) {
        break missingId;
      }

      id = R.id.tsonicClosedValue;
      TextView tsonicClosedValue = ViewBindings.findChildViewById(rootView, id);
      if (tsonicClosedValue == null) {
        break missingId;
      }

      id = R.id.tsonicMinusButton;
      ImageButton tsonicMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (tsonicMinusButton == null) {
        break missingId;
      }

      id = R.id.tsonicPlusButton;
      ImageButton tsonicPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (tsonicPlusButton == null) {
        break missingId;
      }

      id = R.id.tsonicValue;
      TextView tsonicValue = ViewBindings.findChildViewById(rootView, id);
      if (tsonicValue == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed; the root cast assumes a ConstraintLayout top
      // element.
      return new Luna4playSmartSettingModeValueLayoutBinding((ConstraintLayout) rootView,
          closedPhaseLayout, durationClosedValue, durationMinusButton, durationPlusButton,
          durationValue, flagPhase, openPhaseLayout, tryNowButton, tsonicClosedValue,
          tsonicMinusButton, tsonicPlusButton, tsonicValue);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName converts it
    // to text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
