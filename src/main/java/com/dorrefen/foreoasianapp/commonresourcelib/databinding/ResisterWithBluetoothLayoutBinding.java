/*
 * Binds a small layout holding two text views, the connect-Bluetooth button and the
 * view-Bluetooth-devices entry, under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind. bind requires both ids and throws with the missing id's resource name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class ResisterWithBluetoothLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectBluetoothButtonView;

  @NonNull
  public final TextView viewBluetoothDevicesView;

  private ResisterWithBluetoothLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectBluetoothButtonView, @NonNull TextView viewBluetoothDevicesView) {
    this.rootView = rootView;
    this.connectBluetoothButtonView = connectBluetoothButtonView;
    this.viewBluetoothDevicesView = viewBluetoothDevicesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResisterWithBluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResisterWithBluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's own root. The parent, if given,
    // supplies layout params only.
    View root = inflater.inflate(R.layout.resister_with_bluetooth_layout, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResisterWithBluetoothLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share one failure exit. id tells which of the two was absent, and
    // connectBluetoothButtonView is checked first.
    missingId: {
      id = R.id.connectBluetoothButtonView;
      TextView connectBluetoothButtonView = ViewBindings.findChildViewById(rootView, id);
      if (connectBluetoothButtonView == null) {
        break missingId;
      }

      id = R.id.viewBluetoothDevicesView;
      TextView viewBluetoothDevicesView = ViewBindings.findChildViewById(rootView, id);
      if (viewBluetoothDevicesView == null) {
        break missingId;
      }

      // Reached only when both text views exist below the root.
      return new ResisterWithBluetoothLayoutBinding((ConstraintLayout) rootView,
          connectBluetoothButtonView, viewBluetoothDevicesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
