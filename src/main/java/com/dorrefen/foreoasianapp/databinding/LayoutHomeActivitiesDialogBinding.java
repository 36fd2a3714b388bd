/*
 * Gives typed access to a dialog layout whose PercentRelativeLayout root holds two required
 * children, ivCancle and riv. inflate builds the tree and hands its root to bind, which looks up
 * iv_cancle first and riv second, then returns the binding or throws naming the first id it could
 * not find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutHomeActivitiesDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ResizableImageView riv;

  private LayoutHomeActivitiesDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivCancle, @NonNull ResizableImageView riv) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.riv = riv;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // attach happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_activities_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActivitiesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.riv;
      ResizableImageView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a PercentRelativeLayout.
      return new LayoutHomeActivitiesDialogBinding((PercentRelativeLayout) rootView, ivCancle, riv);
    }
    // id still holds the lookup that failed, so if riv alone is missing the message ends in
    // "id/riv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
