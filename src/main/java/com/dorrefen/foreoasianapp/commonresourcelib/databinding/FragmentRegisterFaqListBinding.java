/*
 * Gives typed access to a layout made of a NestedScrollView root and one FrameLayout container.
 * inflate builds the view tree and passes it to bind, which looks up the container and throws if
 * it is missing.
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

public final class FragmentRegisterFaqListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to the same id, fl_device_register_container, as in FragmentRegisterDeviceListBinding,
   * but found in this binding's own layout.
   */
  @NonNull
  public final FrameLayout flDeviceRegisterContainer;

  private FragmentRegisterFaqListBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentRegisterFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached unless attachToParent is true, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_register_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFaqListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_device_register_container;
      // Returns null when no descendant of the root has this id, which sends control to the
      // exception below.
      FrameLayout flDeviceRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceRegisterContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView.
      return new FragmentRegisterFaqListBinding((NestedScrollView) rootView,
          flDeviceRegisterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
