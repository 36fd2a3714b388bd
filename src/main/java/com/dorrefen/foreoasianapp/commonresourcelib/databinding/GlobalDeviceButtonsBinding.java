/*
 * Binds the device button layout: an image inside a RelativeLayout, a text and a background
 * container, all under a ConstraintLayout root. Both inflate methods end in bind, which looks up
 * the four child views by id in order and throws a NullPointerException naming the first one
 * absent. The root is exposed twice, privately through getRoot and publicly as rootview, and both
 * hold one object.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class GlobalDeviceButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceButtonImage;

  @NonNull
  public final RelativeLayout deviceButtonImageRl;

  @NonNull
  public final TextView deviceButtonText;

  @NonNull
  public final ConstraintLayout itemBgView;

  /**
   * Same object as rootView and getRoot; set from the root cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootview;

  private GlobalDeviceButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceButtonImage, @NonNull RelativeLayout deviceButtonImageRl,
      @NonNull TextView deviceButtonText, @NonNull ConstraintLayout itemBgView,
      @NonNull ConstraintLayout rootview) {
    this.rootView = rootView;
    this.deviceButtonImage = deviceButtonImage;
    this.deviceButtonImageRl = deviceButtonImageRl;
    this.deviceButtonText = deviceButtonText;
    this.itemBgView = itemBgView;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalDeviceButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalDeviceButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_device_buttons, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalDeviceButtonsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.device_button_image;
      ImageView deviceButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceButtonImage == null) {
        break missingId;
      }

      id = R.id.device_button_image_rl;
      RelativeLayout deviceButtonImageRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceButtonImageRl == null) {
        break missingId;
      }

      id = R.id.device_button_text;
      TextView deviceButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deviceButtonText == null) {
        break missingId;
      }

      id = R.id.item_bg_view;
      ConstraintLayout itemBgView = ViewBindings.findChildViewById(rootView, id);
      if (itemBgView == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so this field is filled by a cast, which
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      return new GlobalDeviceButtonsBinding((ConstraintLayout) rootView, deviceButtonImage,
          deviceButtonImageRl, deviceButtonText, itemBgView, rootview);
    }
    // id holds the last value assigned before the break, so the message names the first missing
    // view; for example, with only item_bg_view absent, the name ends in id/item_bg_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
