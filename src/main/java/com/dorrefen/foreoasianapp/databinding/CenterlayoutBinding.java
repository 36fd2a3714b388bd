/*
 * Holds typed references to the views of the centerlayout layout, a RelativeLayout root with one
 * ImageView, iv_center_circle. The root is exposed twice, through getRoot() and as
 * idCircleMenuItemCenter; inflate builds the tree and passes it to bind, which finds the image or
 * fails.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class CenterlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idCircleMenuItemCenter;

  @NonNull
  public final ImageView ivCenterCircle;

  private CenterlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idCircleMenuItemCenter, @NonNull ImageView ivCenterCircle) {
    this.rootView = rootView;
    this.idCircleMenuItemCenter = idCircleMenuItemCenter;
    this.ivCenterCircle = ivCenterCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; when attachToParent is
    // true parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.centerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterlayoutBinding bind(@NonNull View rootView) {
    // The root is itself the idCircleMenuItemCenter view, so no lookup is done for it; a root that
    // is not a RelativeLayout fails this cast.
    RelativeLayout idCircleMenuItemCenter = (RelativeLayout) rootView;
    int id = R.id.iv_center_circle;
    ImageView ivCenterCircle = ViewBindings.findChildViewById(rootView, id);
    if (ivCenterCircle == null) {
      // getResourceName turns the id into its full resource name, so the error names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CenterlayoutBinding((RelativeLayout) rootView, idCircleMenuItemCenter,
        ivCenterCircle);
  }
}
