/*
 * Binds the where_to_find_serial_number_layout layout: a SerialNumberBarcodeImageLayout, an
 * InputSerialNumberLayout and a TextView. The dialog binding has these too, but this layout has
 * none of its other six views. inflate builds the tree and bind resolves the three children in
 * that order. It returns a binding with all fields set or throws with the first missing id's name.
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice.InputSerialNumberLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice.SerialNumberBarcodeImageLayout;

public final class WhereToFindSerialNumberLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SerialNumberBarcodeImageLayout barcodeImageLayout;

  @NonNull
  public final InputSerialNumberLayout inputSerialNumberLayout;

  @NonNull
  public final TextView whereToFindDescriptionView;

  private WhereToFindSerialNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SerialNumberBarcodeImageLayout barcodeImageLayout,
      @NonNull InputSerialNumberLayout inputSerialNumberLayout,
      @NonNull TextView whereToFindDescriptionView) {
    this.rootView = rootView;
    this.barcodeImageLayout = barcodeImageLayout;
    this.inputSerialNumberLayout = inputSerialNumberLayout;
    this.whereToFindDescriptionView = whereToFindDescriptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhereToFindSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with a null parent, so layout params declared on the root are dropped
    // and the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhereToFindSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater. Passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.where_to_find_serial_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhereToFindSerialNumberLayoutBinding bind(@NonNull View rootView) {
    // id names the lookup in progress. If barcodeImageLayout is found but inputSerialNumberLayout
    // is not, the break leaves id at R.id.inputSerialNumberLayout and the message names that.
    int id;
    missingId: {
      id = R.id.barcodeImageLayout;
      SerialNumberBarcodeImageLayout barcodeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageLayout == null) {
        break missingId;
      }

      id = R.id.inputSerialNumberLayout;
      InputSerialNumberLayout inputSerialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputSerialNumberLayout == null) {
        break missingId;
      }

      id = R.id.whereToFindDescriptionView;
      TextView whereToFindDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (whereToFindDescriptionView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new WhereToFindSerialNumberLayoutBinding((ConstraintLayout) rootView,
          barcodeImageLayout, inputSerialNumberLayout, whereToFindDescriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
