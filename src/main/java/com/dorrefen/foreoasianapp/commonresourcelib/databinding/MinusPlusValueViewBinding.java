/*
 * Binds the minus/plus value view layout, giving typed access to the current value, the minus and
 * plus buttons, the name, the plan icon and an inner value container. inflate delegates to bind.
 * bind finds the children by id in order and throws if any is missing. Unlike its sibling
 * bindings, it also exposes the root a second time as the public field root.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class MinusPlusValueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentValue;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final ImageView plusButton;

  /**
   * Set to the same object as rootView and getRoot(), not to a separately looked-up view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout valueLayout;

  private MinusPlusValueViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentValue, @NonNull ImageView minusButton,
      @NonNull TextView name, @NonNull ImageView planIcon, @NonNull ImageView plusButton,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout valueLayout) {
    this.rootView = rootView;
    this.currentValue = currentValue;
    this.minusButton = minusButton;
    this.name = name;
    this.planIcon = planIcon;
    this.plusButton = plusButton;
    this.root = root;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinusPlusValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinusPlusValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. Attaching happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.minus_plus_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinusPlusValueViewBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out with id naming it, and the exception after the block reports
    // that name.
    missingId: {
      id = R.id.currentValue;
      AppCompatTextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.minusButton;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so there is no null check. A root of another
      // type throws ClassCastException here, before valueLayout is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.valueLayout;
      // A nested ConstraintLayout found among the root's descendants, so it is never the root
      // itself.
      ConstraintLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      return new MinusPlusValueViewBinding((ConstraintLayout) rootView, currentValue, minusButton,
          name, planIcon, plusButton, root, valueLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
