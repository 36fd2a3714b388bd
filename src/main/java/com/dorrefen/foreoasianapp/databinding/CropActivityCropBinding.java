/*
 * Holds typed references to the crop__activity_crop layout, a LinearLayout root with a
 * CropImageView crop_image and an included done/cancel bar. bind looks up crop_image, then finds
 * done_cancel_bar as a plain View and wraps it in a CropLayoutDoneCancelBinding. The bar's own
 * buttons are therefore checked too before the holder is built.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.crop.CropImageView;

public final class CropActivityCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImage;

  /**
   * A nested holder for the bar, giving access to its btnCancel and btnDone.
   */
  @NonNull
  public final CropLayoutDoneCancelBinding doneCancelBar;

  private CropActivityCropBinding(@NonNull LinearLayout rootView, @NonNull CropImageView cropImage,
      @NonNull CropLayoutDoneCancelBinding doneCancelBar) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.doneCancelBar = doneCancelBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop__activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropActivityCropBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error below names whichever view was missing.
    int id;
    missingId: {
      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.done_cancel_bar;
      // The bar is fetched as a plain View because only its nested binding is kept.
      View doneCancelBar = ViewBindings.findChildViewById(rootView, id);
      if (doneCancelBar == null) {
        break missingId;
      }
      // This inner bind throws its own NullPointerException, naming btn_cancel or btn_done, if the
      // bar lacks either button; that error is not caught here.
      CropLayoutDoneCancelBinding binding_doneCancelBar = CropLayoutDoneCancelBinding.bind(doneCancelBar);

      return new CropActivityCropBinding((LinearLayout) rootView, cropImage, binding_doneCancelBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
