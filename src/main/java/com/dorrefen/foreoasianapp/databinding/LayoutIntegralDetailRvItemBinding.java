/*
 * Gives typed access to a row layout whose ConstraintLayout root holds four TextViews and one
 * plain View: tvDate, tvDesc, tvName, tvPoint and viewSplit. Inflation always goes through bind.
 * bind looks up the five ids in that order and either returns a binding with every field set or
 * throws naming the first missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutIntegralDetailRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  /**
   * Typed as plain View, so only View methods are available without a cast, and the lookup below
   * accepts any view class carrying this id.
   */
  @NonNull
  public final View viewSplit;

  private LayoutIntegralDetailRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralDetailRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller receives a detached root and decides when to add it;
   * with true, parent.addView runs at once and parent must be non-null.
   */
  @NonNull
  public static LayoutIntegralDetailRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_integral_detail_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralDetailRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and reaches the throw with id still naming the failed lookup;
    // checks run in order, so only the first absent view is reported.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutIntegralDetailRvItemBinding((ConstraintLayout) rootView, tvDate, tvDesc,
          tvName, tvPoint, viewSplit);
    }
    // If only view_split is missing, the message ends in ":id/view_split".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
