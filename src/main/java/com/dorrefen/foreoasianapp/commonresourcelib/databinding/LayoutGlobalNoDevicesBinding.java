/*
 * Binds a layout whose NestedScrollView root contains a FrameLayout, an ImageView and a TextView
 * looked up by id. inflate builds the tree and passes its root to bind. bind searches for each
 * child in turn, stores the root itself as noDevicesLayout, and returns the binding only when
 * every lookup succeeds. Otherwise it throws with the name of the first missing id.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutGlobalNoDevicesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBackGround;

  /**
   * Holds the same object as rootView; bind casts the one root view for both.
   */
  @NonNull
  public final NestedScrollView noDevicesLayout;

  @NonNull
  public final TextView tvNoDeviceListTip;

  private LayoutGlobalNoDevicesBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBackGround,
      @NonNull NestedScrollView noDevicesLayout, @NonNull TextView tvNoDeviceListTip) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBackGround = ivBackGround;
    this.noDevicesLayout = noDevicesLayout;
    this.tvNoDeviceListTip = tvNoDeviceListTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalNoDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalNoDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_global_no_devices, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so the two must
      // be passed together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalNoDevicesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBackGround;
      ImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      // This cast runs after fragment_container and ivBackGround are found but before the text
      // view is searched, so a wrong root type surfaces as ClassCastException only when those
      // first two exist.
      NestedScrollView noDevicesLayout = (NestedScrollView) rootView;

      id = R.id.tvNo_Device_list_tip;
      TextView tvNoDeviceListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeviceListTip == null) {
        break missingId;
      }

      return new LayoutGlobalNoDevicesBinding((NestedScrollView) rootView, fragmentContainer,
          ivBackGround, noDevicesLayout, tvNoDeviceListTip);
    }
    // Reached only by a break; id still holds the failed lookup's id, and getResourceName gives
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
