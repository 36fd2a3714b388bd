/*
 * Gives typed access to the views of the layout_set_drink card: a CardView root holding a SeekBar,
 * two ImageViews and two TextViews. Both inflate methods inflate that layout and hand the root to
 * bind, which can also be called directly on a root inflated elsewhere. bind finds each child by
 * id and builds the instance only once all five are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutSetDrinkBinding implements ViewBinding {
  /**
   * The root passed to bind: every public field holds a view found beneath it, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SeekBar chartViewDrink;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvShowDrinkTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * backs the NonNull marks on the fields.
   */
  private LayoutSetDrinkBinding(@NonNull CardView rootView, @NonNull SeekBar chartViewDrink,
      @NonNull ImageView ivWater, @NonNull ImageView line, @NonNull TextView title,
      @NonNull TextView tvShowDrinkTime) {
    this.rootView = rootView;
    this.chartViewDrink = chartViewDrink;
    this.ivWater = ivWater;
    this.line = line;
    this.title = title;
    this.tvShowDrinkTime = tvShowDrinkTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching;
    // attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_set_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetDrinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chartViewDrink;
      SeekBar chartViewDrink = ViewBindings.findChildViewById(rootView, id);
      if (chartViewDrink == null) {
        break missingId;
      }

      id = R.id.iv_water;
      ImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_showDrinkTime;
      TextView tvShowDrinkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDrinkTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new LayoutSetDrinkBinding((CardView) rootView, chartViewDrink, ivWater, line, title,
          tvShowDrinkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
