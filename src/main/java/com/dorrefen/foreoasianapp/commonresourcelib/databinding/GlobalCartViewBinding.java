/*
 * Gives typed access to the cart icon and item-count text of the cart view layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which finds the two views by id in order and
 * throws on the first one missing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class GlobalCartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionbarCartIcon;

  @NonNull
  public final AppCompatTextView cartItemCount;

  private GlobalCartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionbarCartIcon, @NonNull AppCompatTextView cartItemCount) {
    this.rootView = rootView;
    this.actionbarCartIcon = actionbarCartIcon;
    this.cartItemCount = cartItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-typed layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_cart_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the inflater is always told not to
      // attach, so attaching happens only here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalCartViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // If actionbarCartIcon is missing, cartItemCount is never looked up and the error names
      // actionbarCartIcon.
      id = R.id.actionbarCartIcon;
      AppCompatImageView actionbarCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionbarCartIcon == null) {
        break missingId;
      }

      id = R.id.cartItemCount;
      AppCompatTextView cartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCount == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new GlobalCartViewBinding((ConstraintLayout) rootView, actionbarCartIcon,
          cartItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
