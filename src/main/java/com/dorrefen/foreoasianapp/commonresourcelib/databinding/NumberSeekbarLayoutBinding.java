/*
 * Binds the number seek bar layout and gives typed access to the seek bar, the current, minimum
 * and maximum value and unit texts, a title, a description and two icons. inflate creates the tree
 * and hands it to bind. bind checks eleven required ids in alphabetical order and throws on the
 * first missing one. The binding sets no values and attaches no listeners, so filling the texts
 * and wiring the seek bar is left to its users.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class NumberSeekbarLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. It must be a ConstraintLayout because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentUnit;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView introIcon;

  @NonNull
  public final TextView maxUnit;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minUnit;

  @NonNull
  public final TextView minValue;

  /**
   * An AppCompatSeekBar, so the layout must hold that class or a subclass under this id.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView title;

  private NumberSeekbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentUnit, @NonNull TextView currentValue, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ImageView introIcon, @NonNull TextView maxUnit,
      @NonNull TextView maxValue, @NonNull TextView minUnit, @NonNull TextView minValue,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.currentUnit = currentUnit;
    this.currentValue = currentValue;
    this.description = description;
    this.icon = icon;
    this.introIcon = introIcon;
    this.maxUnit = maxUnit;
    this.maxValue = maxValue;
    this.minUnit = minUnit;
    this.minValue = minValue;
    this.seekBar = seekBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A non-null parent only supplies layout params until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.number_seekbar_layout, parent, false);
    // Attaching requires a parent. A null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberSeekbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in sequence, and a null from any of them exits this block with id set to
    // the id that failed.
    missingId: {
      id = R.id.currentUnit;
      TextView currentUnit = ViewBindings.findChildViewById(rootView, id);
      if (currentUnit == null) {
        break missingId;
      }

      id = R.id.currentValue;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.introIcon;
      ImageView introIcon = ViewBindings.findChildViewById(rootView, id);
      if (introIcon == null) {
        break missingId;
      }

      id = R.id.maxUnit;
      TextView maxUnit = ViewBindings.findChildViewById(rootView, id);
      if (maxUnit == null) {
        break missingId;
      }

      id = R.id.maxValue;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minUnit;
      TextView minUnit = ViewBindings.findChildViewById(rootView, id);
      if (minUnit == null) {
        break missingId;
      }

      id = R.id.minValue;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all eleven public fields are non-null.
      return new NumberSeekbarLayoutBinding((ConstraintLayout) rootView, currentUnit, currentValue,
          description, icon, introIcon, maxUnit, maxValue, minUnit, minValue, seekBar, title);
    }
    // For example, a layout without minUnit stops at that lookup, skipping minValue, seekBar and
    // title, and the message names minUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
