/*
 * Gives typed access to the views of the layout_prod_quality_info_item_bottom layout: a
 * LinearLayout root holding one image view, one nested LinearLayout and three text views. Each
 * inflate overload inflates that layout and passes the root to bind. bind looks up every child by
 * ID and builds an instance only when all five are found, so callers can read the public fields
 * without null checks.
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

public final class LayoutProdQualityInfoItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWarrantyFinalProdIcon;

  @NonNull
  public final LinearLayout llWarrantyFinalProd;

  @NonNull
  public final TextView tvWarrantyFinalProdDesc;

  @NonNull
  public final TextView tvWarrantyFinalProdName;

  @NonNull
  public final TextView tvWarrantyFinalProdPrice;

  /**
   * Private, so instances come only from bind, which has already checked that each view passed
   * here is non-null.
   */
  private LayoutProdQualityInfoItemBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWarrantyFinalProdIcon, @NonNull LinearLayout llWarrantyFinalProd,
      @NonNull TextView tvWarrantyFinalProdDesc, @NonNull TextView tvWarrantyFinalProdName,
      @NonNull TextView tvWarrantyFinalProdPrice) {
    this.rootView = rootView;
    this.ivWarrantyFinalProdIcon = ivWarrantyFinalProdIcon;
    this.llWarrantyFinalProd = llWarrantyFinalProd;
    this.tvWarrantyFinalProdDesc = tvWarrantyFinalProdDesc;
    this.tvWarrantyFinalProdName = tvWarrantyFinalProdName;
    this.tvWarrantyFinalProdPrice = tvWarrantyFinalProdPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProdQualityInfoItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProdQualityInfoItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left false and done below only when attachToParent asks for it. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_prod_quality_info_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProdQualityInfoItemBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the first missing view. For example, if the image is found but
    // the nested LinearLayout is not, the exception reports ll_warrantyFinalProd.
    missingId: {
      id = R.id.iv_warrantyFinalProd_icon;
      ImageView ivWarrantyFinalProdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarrantyFinalProdIcon == null) {
        break missingId;
      }

      id = R.id.ll_warrantyFinalProd;
      LinearLayout llWarrantyFinalProd = ViewBindings.findChildViewById(rootView, id);
      if (llWarrantyFinalProd == null) {
        break missingId;
      }

      id = R.id.tv_warrantyFinalProd_desc;
      TextView tvWarrantyFinalProdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyFinalProdDesc == null) {
        break missingId;
      }

      id = R.id.tv_warrantyFinalProd_name;
      TextView tvWarrantyFinalProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyFinalProdName == null) {
        break missingId;
      }

      id = R.id.tv_warrantyFinalProd_price;
      TextView tvWarrantyFinalProdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyFinalProdPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new LayoutProdQualityInfoItemBottomBinding((LinearLayout) rootView,
          ivWarrantyFinalProdIcon, llWarrantyFinalProd, tvWarrantyFinalProdDesc,
          tvWarrantyFinalProdName, tvWarrantyFinalProdPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
