/*
 * Holds typed references to the views of the usage_bar_chart layout: a root ConstraintLayout with
 * a RecyclerView and two ImageViews. inflate builds the layout and hands its root to bind. bind
 * looks up each child by id and stops at the first one missing, so every public field is non-null
 * once an instance exists.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class UsageBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView barChartRecycler;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  private UsageBarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView barChartRecycler, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton) {
    this.rootView = rootView;
    this.barChartRecycler = barChartRecycler;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params from it. Attaching is left to
    // the next step, and a true attachToParent needs a non-null parent there.
    View root = inflater.inflate(R.layout.usage_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageBarChartBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. After a break it names the first view not found, checked in the
    // order recycler, left button, right button.
    int id;
    missingId: {
      id = R.id.barChartRecycler;
      RecyclerView barChartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (barChartRecycler == null) {
        break missingId;
      }

      id = R.id.leftButton;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new UsageBarChartBinding((ConstraintLayout) rootView, barChartRecycler, leftButton,
          rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
