/*
 * Wraps a layout whose NestedScrollView root holds one FrameLayout container, giving typed access
 * to both. inflate builds the layout and calls bind, which finds the container by id and throws
 * when it is absent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class FragmentRegisterDeviceListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flDeviceRegisterContainer;

  private FragmentRegisterDeviceListBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flDeviceRegisterContainer) {
    this.rootView = rootView;
    this.flDeviceRegisterContainer = flDeviceRegisterContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so the method returns the layout root
    // and never the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is stored before the search so the error after the block can name it.
      id = R.id.fl_device_register_container;
      FrameLayout flDeviceRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceRegisterContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentRegisterDeviceListBinding((NestedScrollView) rootView,
          flDeviceRegisterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
