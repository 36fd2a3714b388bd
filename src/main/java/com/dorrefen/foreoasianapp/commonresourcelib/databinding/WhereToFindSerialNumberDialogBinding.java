/*
 * Binds the where_to_find_serial_number_dialog layout to nine typed fields. Among them are the
 * SerialNumberBarcodeImageLayout and InputSerialNumberLayout views, a FrameLayout, a
 * LottieAnimationView, an ImageView, two TextViews, an inner ConstraintLayout and a plain View.
 * inflate produces the view tree and hands it to bind. bind looks each child up by id in field
 * order and constructs the binding only once all nine are found, so no field is null. A missing id
 * ends in a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice.InputSerialNumberLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice.SerialNumberBarcodeImageLayout;

public final class WhereToFindSerialNumberDialogBinding implements ViewBinding {
  /**
   * rootView comes from the caller, while dialogLayout is a separate field resolved by its own id
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SerialNumberBarcodeImageLayout barcodeImageLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final InputSerialNumberLayout inputSerialNumberLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * Declared as View, so whatever view class the layout uses under this id is accepted.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final TextView whereToFindDescriptionView;

  @NonNull
  public final TextView whereToFindTitleView;

  private WhereToFindSerialNumberDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SerialNumberBarcodeImageLayout barcodeImageLayout, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout dialogLayout,
      @NonNull InputSerialNumberLayout inputSerialNumberLayout, @NonNull FrameLayout loadingLayout,
      @NonNull LottieAnimationView loadingView, @NonNull View touchOutside,
      @NonNull TextView whereToFindDescriptionView, @NonNull TextView whereToFindTitleView) {
    this.rootView = rootView;
    this.barcodeImageLayout = barcodeImageLayout;
    this.closeButton = closeButton;
    this.dialogLayout = dialogLayout;
    this.inputSerialNumberLayout = inputSerialNumberLayout;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.touchOutside = touchOutside;
    this.whereToFindDescriptionView = whereToFindDescriptionView;
    this.whereToFindTitleView = whereToFindTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhereToFindSerialNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhereToFindSerialNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches. Attaching happens below
    // only for true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.where_to_find_serial_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhereToFindSerialNumberDialogBinding bind(@NonNull View rootView) {
    // id tracks the current lookup across nine checks in field order. A layout missing both
    // loadingView and touchOutside reports loadingView, the earlier of the two.
    int id;
    missingId: {
      id = R.id.barcodeImageLayout;
      // The generic lookup returns the custom layout type unchecked. A different class under this
      // id would fail at this assignment with ClassCastException.
      SerialNumberBarcodeImageLayout barcodeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.inputSerialNumberLayout;
      InputSerialNumberLayout inputSerialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputSerialNumberLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // loadingView and loadingLayout are checked separately, so both ids must be present even if
      // one sits inside the other.
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.whereToFindDescriptionView;
      TextView whereToFindDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (whereToFindDescriptionView == null) {
        break missingId;
      }

      id = R.id.whereToFindTitleView;
      TextView whereToFindTitleView = ViewBindings.findChildViewById(rootView, id);
      if (whereToFindTitleView == null) {
        break missingId;
      }

      // All nine were found: the root is cast to ConstraintLayout and the references are passed in
      // field order.
      return new WhereToFindSerialNumberDialogBinding((ConstraintLayout) rootView,
          barcodeImageLayout, closeButton, dialogLayout, inputSerialNumberLayout, loadingLayout,
          loadingView, touchOutside, whereToFindDescriptionView, whereToFindTitleView);
    }
    // getResourceName gives the id's package:type/entry name, used to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
