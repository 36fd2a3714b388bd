/*
 * Binds the minus/plus value layout and keeps typed references to its value text, icons, minus and
 * plus buttons, labels and a constraint group. inflate creates the tree and delegates to bind.
 * bind checks ten required ids in a fixed order and throws on the first one it cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class MinusPlusValueLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is cast from the view passed to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryNow;

  /**
   * A ConstraintLayout Group, which is a View in the layout. It is found by id like any other
   * child, and it can change the visibility of the views it references as a unit.
   */
  @NonNull
  public final Group whatIsProGroup;

  private MinusPlusValueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentValue, @NonNull ImageView icon,
      @NonNull ImageView minusButton, @NonNull TextView name, @NonNull ImageView planIcon,
      @NonNull ImageView plusButton, @NonNull ImageView tipIcon, @NonNull TextView title,
      @NonNull TextView tryNow, @NonNull Group whatIsProGroup) {
    this.rootView = rootView;
    this.currentValue = currentValue;
    this.icon = icon;
    this.minusButton = minusButton;
    this.name = name;
    this.planIcon = planIcon;
    this.plusButton = plusButton;
    this.tipIcon = tipIcon;
    this.title = title;
    this.tryNow = tryNow;
    this.whatIsProGroup = whatIsProGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinusPlusValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinusPlusValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is always this layout's own root. With a non-null parent,
    // layout params still come from that parent.
    View root = inflater.inflate(R.layout.minus_plus_value_layout, parent, false);
    // This requires a non-null parent. With a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinusPlusValueLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit. Any null lookup breaks to the code after
    // it with id still set to the id that failed.
    missingId: {
      id = R.id.currentValue;
      // findChildViewById searches only below rootView, so an id that belongs to the root itself
      // would not match here.
      AppCompatTextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.tipIcon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryNow;
      TextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      id = R.id.whatIsProGroup;
      Group whatIsProGroup = ViewBindings.findChildViewById(rootView, id);
      if (whatIsProGroup == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new MinusPlusValueLayoutBinding((ConstraintLayout) rootView, currentValue, icon,
          minusButton, name, planIcon, plusButton, tipIcon, title, tryNow, whatIsProGroup);
    }
    // For example, if tipIcon were absent, id would still equal R.id.tipIcon, and the message
    // would end in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
