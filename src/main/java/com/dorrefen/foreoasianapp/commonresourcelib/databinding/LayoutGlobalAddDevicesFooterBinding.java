/*
 * Binds a layout rooted at a ConstraintLayout that holds two ImageViews and a TextView, each found
 * by id. Either inflate overload builds the tree and passes its root to bind. bind checks the
 * three ids in order and either returns the filled object or throws, naming the first id it could
 * not find.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutGlobalAddDevicesFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceLayoutBottomLine;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final TextView tvAddDevice;

  private LayoutGlobalAddDevicesFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceLayoutBottomLine, @NonNull ImageView ivAddDevice,
      @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.deviceLayoutBottomLine = deviceLayoutBottomLine;
    this.ivAddDevice = ivAddDevice;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalAddDevicesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalAddDevicesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_global_add_devices_footer, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of inflating with attachToRoot true, keeps the inflated root
      // as the view passed to bind; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalAddDevicesFooterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.device_layout_bottom_line;
      ImageView deviceLayoutBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayoutBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      // Searched only after device_layout_bottom_line was found; if both are absent, the message
      // names device_layout_bottom_line.
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // The root cast comes last, so a ClassCastException from a root that is not a
      // ConstraintLayout only appears once all three children are present.
      return new LayoutGlobalAddDevicesFooterBinding((ConstraintLayout) rootView,
          deviceLayoutBottomLine, ivAddDevice, tvAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
