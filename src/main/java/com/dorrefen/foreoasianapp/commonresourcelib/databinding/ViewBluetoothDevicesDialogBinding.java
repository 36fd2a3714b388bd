/*
 * Binds the view_bluetooth_devices_dialog layout: a RecyclerView and a plain View, both under a
 * ConstraintLayout root. bind resolves them in that order. It either returns a complete binding or
 * throws naming the first id it could not find.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class ViewBluetoothDevicesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceGroupRecyclerView;

  /**
   * Typed only as View, so any widget class in the layout under this id binds here.
   */
  @NonNull
  public final View touchOutside;

  private ViewBluetoothDevicesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceGroupRecyclerView, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.deviceGroupRecyclerView = deviceGroupRecyclerView;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBluetoothDevicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBluetoothDevicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is appended as parent's
    // last child, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_bluetooth_devices_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBluetoothDevicesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceGroupRecyclerView;
      RecyclerView deviceGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.touchOutside;
      // findChildViewById is generic, so the result type of the lookup follows the variable it is
      // assigned to.
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      return new ViewBluetoothDevicesDialogBinding((ConstraintLayout) rootView,
          deviceGroupRecyclerView, touchOutside);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
