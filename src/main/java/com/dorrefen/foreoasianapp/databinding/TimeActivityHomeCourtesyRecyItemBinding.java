/*
 * Binds a CardView item holding one ImageView with id iv_img. The root view is cast and kept
 * twice, as the private root and the public cardLayout. bind then requires the image child,
 * throwing a NullPointerException with its resource name if it is absent. inflate, with or without
 * a parent, always ends in the same bind call.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding class for the time_activity_home_courtesy_recy_item.xml layout file.
 */
public final class TimeActivityHomeCourtesyRecyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same CardView as cardLayout.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The raw reference to the root view of the time_activity_home_courtesy_recy_item.xml layout
   * file.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ivImg;

  /**
   * Only bind calls this, after the image lookup succeeded.
   */
  private TimeActivityHomeCourtesyRecyItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardLayout, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeActivityHomeCourtesyRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps only the layout parameters its own XML yields.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeActivityHomeCourtesyRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.time_activity_home_courtesy_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeActivityHomeCourtesyRecyItemBinding bind(@NonNull View rootView) {
    // The cast happens first, so a root of another type fails before the image lookup.
    CardView cardLayout = (CardView) rootView;

    int id = R.id.iv_img;
    // Searches beneath the root for iv_img; no fallback view is created when it is missing.
    ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
    if (ivImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TimeActivityHomeCourtesyRecyItemBinding((CardView) rootView, cardLayout, ivImg);
  }
}
