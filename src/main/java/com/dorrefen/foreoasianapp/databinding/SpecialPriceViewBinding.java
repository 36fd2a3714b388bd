/*
 * Binds the special-price layout: a LinearLayout root holding two RelativeLayout backgrounds and
 * three TextViews for a left label, a price and a unit. Callers either use one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up each child by
 * id and builds the holder, so every public field is set once and is never null. A lookup that
 * comes back empty stops construction and throws with the resource name of the missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding class for the special_price_view.xml layout file.
 */
public final class SpecialPriceViewBinding implements ViewBinding {
  /**
   * Same object as rlRoot; kept private and exposed through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLeftBg;

  @NonNull
  public final RelativeLayout rlRightBg;

  /**
   * The raw reference to the root view of the special_price_view.xml layout file.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so instances only come from bind, which has already checked every argument.
   */
  private SpecialPriceViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlLeftBg,
      @NonNull RelativeLayout rlRightBg, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvLeftText, @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rlLeftBg = rlLeftBg;
    this.rlRightBg = rlRightBg;
    this.rlRoot = rlRoot;
    this.tvLeftText = tvLeftText;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout parameters from, so the root
    // keeps only what its own XML gives.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout parameters while
    // attaching is left to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.special_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPriceViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw with id still holding the view that was not found.
    missingId: {
      id = R.id.rl_left_bg;
      RelativeLayout rlLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftBg == null) {
        break missingId;
      }

      id = R.id.rl_right_bg;
      RelativeLayout rlRightBg = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBg == null) {
        break missingId;
      }

      // The root itself is the rlRoot field, so no lookup is needed; a root that is not a
      // LinearLayout throws ClassCastException here, but only after rl_left_bg and rl_right_bg
      // were found.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new SpecialPriceViewBinding((LinearLayout) rootView, rlLeftBg, rlRightBg, rlRoot,
          tvLeftText, tvPrice, tvUnit);
    }
    // Turns the numeric id into its package:type/name form, so a missing tv_price yields a message
    // ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
