/*
 * Binds the barcode_recognition_failed_dialog layout to five typed child views: a
 * SerialNumberBarcodeImageLayout, two TextViews, an ImageView and a plain View. inflate builds the
 * layout and hands the root to bind. bind looks up the children in a fixed order and either
 * returns a fully populated instance or throws, so code holding an instance can use every field
 * without null checks. The root must be a ConstraintLayout for the final cast to succeed.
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice.SerialNumberBarcodeImageLayout;

public final class BarcodeRecognitionFailedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SerialNumberBarcodeImageLayout barcodeImageLayout;

  @NonNull
  public final TextView findBarcodeDesc;

  /**
   * Held as a plain View, so without a cast only View methods, such as setting listeners or
   * visibility, are available on it.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final ImageView warningClose;

  @NonNull
  public final TextView warningDesc;

  private BarcodeRecognitionFailedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SerialNumberBarcodeImageLayout barcodeImageLayout, @NonNull TextView findBarcodeDesc,
      @NonNull View touchOutside, @NonNull ImageView warningClose, @NonNull TextView warningDesc) {
    this.rootView = rootView;
    this.barcodeImageLayout = barcodeImageLayout;
    this.findBarcodeDesc = findBarcodeDesc;
    this.touchOutside = touchOutside;
    this.warningClose = warningClose;
    this.warningDesc = warningDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeRecognitionFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeRecognitionFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // inflater itself only uses the parent for layout params.
    View root = inflater.inflate(R.layout.barcode_recognition_failed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeRecognitionFailedDialogBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order and stop at the first failure. With barcodeImageLayout
    // present but findBarcodeDesc absent, id still equals R.id.findBarcodeDesc when the block
    // exits, so the later views are never searched and the message names findBarcodeDesc.
    missingId: {
      id = R.id.barcodeImageLayout;
      SerialNumberBarcodeImageLayout barcodeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageLayout == null) {
        break missingId;
      }

      id = R.id.findBarcodeDesc;
      TextView findBarcodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (findBarcodeDesc == null) {
        break missingId;
      }

      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.warningClose;
      ImageView warningClose = ViewBindings.findChildViewById(rootView, id);
      if (warningClose == null) {
        break missingId;
      }

      id = R.id.warningDesc;
      TextView warningDesc = ViewBindings.findChildViewById(rootView, id);
      if (warningDesc == null) {
        break missingId;
      }

      return new BarcodeRecognitionFailedDialogBinding((ConstraintLayout) rootView,
          barcodeImageLayout, findBarcodeDesc, touchOutside, warningClose, warningDesc);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the exception text.
    // This line is reached only after a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
