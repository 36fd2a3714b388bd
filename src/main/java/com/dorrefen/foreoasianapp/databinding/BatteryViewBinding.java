/*
 * Wraps the battery_view layout, a ConstraintLayout holding two ImageViews, and exposes those
 * views as final fields. Both inflate overloads end in bind, which looks up each required id under
 * the root. It builds the wrapper only when every id is found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class BatteryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryLevelViewImage;

  @NonNull
  public final ImageView batteryViewImage;

  private BatteryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryLevelViewImage, @NonNull ImageView batteryViewImage) {
    this.rootView = rootView;
    this.batteryLevelViewImage = batteryLevelViewImage;
    this.batteryViewImage = batteryViewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so parent can still
    // supply layout params while bind receives the layout's own root rather than parent. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.battery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.battery_level_view_image;
      ImageView batteryLevelViewImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelViewImage == null) {
        break missingId;
      }

      id = R.id.battery_view_image;
      ImageView batteryViewImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryViewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed a view from a different layout.
      return new BatteryViewBinding((ConstraintLayout) rootView, batteryLevelViewImage,
          batteryViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
