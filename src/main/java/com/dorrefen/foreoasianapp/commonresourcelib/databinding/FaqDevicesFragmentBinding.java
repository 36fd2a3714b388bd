/*
 * Binds the faq_devices_fragment layout, which holds an add-device button, a device list
 * container, a device list, a RecyclerView and an included no-device layout. inflate builds the
 * tree, and bind resolves each part by id in a fixed order, stopping with a NullPointerException
 * that names the first missing one. The included layout is found as a plain View and then wrapped
 * in its own LayoutFaqNoDevicesBinding, so callers reach its children through layoutNoDevice.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class FaqDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomAddDeviceButton;

  @NonNull
  public final FrameLayout flDeviceListContainer;

  /**
   * Holds a nested binding built from the view found under layout_no_device, not the view itself.
   */
  @NonNull
  public final LayoutFaqNoDevicesBinding layoutNoDevice;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final RecyclerView magicIndicatorNurseCategory;

  private FaqDevicesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomAddDeviceButton, @NonNull FrameLayout flDeviceListContainer,
      @NonNull LayoutFaqNoDevicesBinding layoutNoDevice, @NonNull LinearLayout llDeviceList,
      @NonNull RecyclerView magicIndicatorNurseCategory) {
    this.rootView = rootView;
    this.bottomAddDeviceButton = bottomAddDeviceButton;
    this.flDeviceListContainer = flDeviceListContainer;
    this.layoutNoDevice = layoutNoDevice;
    this.llDeviceList = llDeviceList;
    this.magicIndicatorNurseCategory = magicIndicatorNurseCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. attachToParent true needs a non-null parent, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.faq_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqDevicesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_add_device_button;
      LinearLayout bottomAddDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddDeviceButton == null) {
        break missingId;
      }

      id = R.id.fl_device_list_container;
      FrameLayout flDeviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceListContainer == null) {
        break missingId;
      }

      id = R.id.layout_no_device;
      // Found as a plain View and typed only through the nested binding below.
      View layoutNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDevice == null) {
        break missingId;
      }
      // Runs before ll_device_list is looked up, and no exception from the nested bind is caught
      // here. An error from the included layout is therefore reported ahead of a missing
      // ll_device_list.
      LayoutFaqNoDevicesBinding binding_layoutNoDevice = LayoutFaqNoDevicesBinding.bind(layoutNoDevice);

      id = R.id.ll_device_list;
      LinearLayout llDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceList == null) {
        break missingId;
      }

      id = R.id.magic_indicator_nurse_category;
      // This is the last lookup. If only magic_indicator_nurse_category is missing, the earlier
      // views and the nested binding have already been resolved and are discarded when bind
      // throws.
      RecyclerView magicIndicatorNurseCategory = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorNurseCategory == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only now, so a root of another type throws
      // ClassCastException after all lookups have succeeded.
      return new FaqDevicesFragmentBinding((ConstraintLayout) rootView, bottomAddDeviceButton,
          flDeviceListContainer, binding_layoutNoDevice, llDeviceList, magicIndicatorNurseCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
