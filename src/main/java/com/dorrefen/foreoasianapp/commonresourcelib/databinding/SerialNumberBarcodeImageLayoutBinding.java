/*
 * Binds the serial-number barcode layout and holds its three barcode image views under a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind finds the images in order
 * 1, 2, 3 and throws on the first one missing. The binding only stores references, so choosing and
 * drawing the barcode images is up to its callers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class SerialNumberBarcodeImageLayoutBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeImage1View;

  @NonNull
  public final ImageView barcodeImage2View;

  @NonNull
  public final ImageView barcodeImage3View;

  private SerialNumberBarcodeImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeImage1View, @NonNull ImageView barcodeImage2View,
      @NonNull ImageView barcodeImage3View) {
    this.rootView = rootView;
    this.barcodeImage1View = barcodeImage1View;
    this.barcodeImage2View = barcodeImage2View;
    this.barcodeImage3View = barcodeImage3View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerialNumberBarcodeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerialNumberBarcodeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent gives layout params, and the
    // actual attach happens below.
    View root = inflater.inflate(R.layout.serial_number_barcode_image_layout, parent, false);
    // Needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerialNumberBarcodeImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the absent image view.
    missingId: {
      id = R.id.barcodeImage1View;
      ImageView barcodeImage1View = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage1View == null) {
        break missingId;
      }

      id = R.id.barcodeImage2View;
      ImageView barcodeImage2View = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage2View == null) {
        break missingId;
      }

      id = R.id.barcodeImage3View;
      ImageView barcodeImage3View = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage3View == null) {
        break missingId;
      }

      // Reached only when all three image views were found, so every field is non-null.
      return new SerialNumberBarcodeImageLayoutBinding((ConstraintLayout) rootView,
          barcodeImage1View, barcodeImage2View, barcodeImage3View);
    }
    // For example, a layout with only the first two images stops at barcodeImage3View, and this
    // resolves that id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
