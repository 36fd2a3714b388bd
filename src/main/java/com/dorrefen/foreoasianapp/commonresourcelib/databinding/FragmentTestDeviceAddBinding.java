/*
 * Inflates fragment_test_device_add and binds seven descendant views of its ConstraintLayout root
 * to public final fields: a Button, a MacAddressEditText, an AppCompatEditText, two
 * AppCompatImageView instances, a RecyclerView and a Spinner. The inflate overloads hand the
 * inflated root to bind. bind resolves each id in field order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MacAddressEditText;

public final class FragmentTestDeviceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * A custom subclass type, so the view declared under this id in the layout must be that class or
   * a subclass of it, or bind throws a ClassCastException.
   */
  @NonNull
  public final MacAddressEditText etMacAddress;

  @NonNull
  public final AppCompatEditText etSerialNumber;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivScanDevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  private FragmentTestDeviceAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull MacAddressEditText etMacAddress, @NonNull AppCompatEditText etSerialNumber,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivScanDevice,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etMacAddress = etMacAddress;
    this.etSerialNumber = etSerialNumber;
    this.ivClose = ivClose;
    this.ivScanDevice = ivScanDevice;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller decides where the root goes and
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attachment happens only
    // through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDeviceAddBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early at the first null lookup, with id set to that lookup; for example, if
    // all six earlier views exist but no spinner is present, id equals R.id.spinner and the
    // message names it.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etMacAddress;
      MacAddressEditText etMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (etMacAddress == null) {
        break missingId;
      }

      id = R.id.etSerialNumber;
      AppCompatEditText etSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivScanDevice;
      AppCompatImageView ivScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivScanDevice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned views; the cast requires the bound root
      // to be a ConstraintLayout.
      return new FragmentTestDeviceAddBinding((ConstraintLayout) rootView, btnAdd, etMacAddress,
          etSerialNumber, ivClose, ivScanDevice, recyclerView, spinner);
    }
    // Builds the message from the id's package:type/entry name so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
