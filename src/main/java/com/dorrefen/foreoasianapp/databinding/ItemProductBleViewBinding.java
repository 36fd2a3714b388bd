/*
 * Holds the views of a product item with a head photo, a name text and a RippleView under a
 * LinearLayout root. inflate builds the tree and bind looks up each child by id, returning the
 * binding only when all three are found and otherwise raising NullPointerException with the
 * missing id's name.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.RippleView;

/**
 * A view Binding object can inflate XML layout resources and easily reference
 * views without running the risk of outdated references when a View Hierarchy
 * mutates at runtime.
 */
public final class ItemProductBleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final RippleView rippleView;

  private ItemProductBleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadPhoto,
      @NonNull TextView prodName, @NonNull RippleView rippleView) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.prodName = prodName;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by hand after
    // inflating.
    View root = inflater.inflate(R.layout.item_product_ble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When a lookup returns null, id still holds that view's resource id as the block is left.
    missingId: {
      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.prod_name;
      TextView prodName = ViewBindings.findChildViewById(rootView, id);
      if (prodName == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new ItemProductBleViewBinding((LinearLayout) rootView, ivHeadPhoto, prodName,
          rippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
