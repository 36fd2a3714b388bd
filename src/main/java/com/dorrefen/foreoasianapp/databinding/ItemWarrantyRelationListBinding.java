/*
 * Binds the item_warranty_relation_list layout, whose root is a RelativeLayout, to one final field
 * per view. bind checks that the root is a RelativeLayout, then looks up nine child views in a
 * fixed order and returns the binding only if all are present. The first missing one ends the
 * search with a NullPointerException that names it. Both inflate overloads inflate the layout and
 * go through bind, so callers receive either a fully populated binding or an exception.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding for the {@code R.layout.item_warranty_relation_list} resource.
 */
public final class ItemWarrantyRelationListBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type.
   */
  private final RelativeLayout rootView;

  /**
   * The root view again under another name; cardLayout and rootView always hold the same object.
   */
  public final RelativeLayout cardLayout;

  public final TextView deviceName;

  public final ImageView goodsImage;

  public final LinearLayout llWarranty;

  public final RelativeLayout rlImage;

  public final TextView warrantyDate;

  public final TextView warrantyDec;

  public final TextView warrantyStatus;

  public final TextView warrantyType;

  public final LinearLayout warrantyTypeLl;

  public final TextView watchInfoWarranty;

  /**
   * Private, so the checks in bind are the only path to an instance and every field below is
   * non-null.
   */
  private ItemWarrantyRelationListBinding(RelativeLayout rootView, RelativeLayout cardLayout,
      TextView deviceName, ImageView goodsImage, LinearLayout llWarranty, RelativeLayout rlImage,
      TextView warrantyDate, TextView warrantyDec, TextView warrantyStatus, TextView warrantyType,
      LinearLayout warrantyTypeLl, TextView watchInfoWarranty) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.deviceName = deviceName;
    this.goodsImage = goodsImage;
    this.llWarranty = llWarranty;
    this.rlImage = rlImage;
    this.warrantyDate = warrantyDate;
    this.warrantyDec = warrantyDec;
    this.warrantyStatus = warrantyStatus;
    this.warrantyType = warrantyType;
    this.warrantyTypeLl = warrantyTypeLl;
    this.watchInfoWarranty = watchInfoWarranty;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemWarrantyRelationListBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  public static ItemWarrantyRelationListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Keeps attachToRoot false so bind gets the item root, not the parent, and adds it manually
    // only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_warranty_relation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWarrantyRelationListBinding bind(View rootView) {
    // Assigned before each lookup, so the break from the labeled block leaves it equal to the ID
    // that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if all child views exist. id is not yet set here, but only the later breaks lead to
      // code that reads it.
      RelativeLayout cardLayout = (RelativeLayout) rootView;

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.ll_warranty;
      LinearLayout llWarranty = ViewBindings.findChildViewById(rootView, id);
      if (llWarranty == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.warranty_date;
      TextView warrantyDate = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDate == null) {
        break missingId;
      }

      id = R.id.warranty_dec;
      TextView warrantyDec = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDec == null) {
        break missingId;
      }

      id = R.id.warranty_status;
      TextView warrantyStatus = ViewBindings.findChildViewById(rootView, id);
      if (warrantyStatus == null) {
        break missingId;
      }

      id = R.id.warranty_type;
      TextView warrantyType = ViewBindings.findChildViewById(rootView, id);
      if (warrantyType == null) {
        break missingId;
      }

      id = R.id.warranty_type_ll;
      LinearLayout warrantyTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (warrantyTypeLl == null) {
        break missingId;
      }

      id = R.id.watch_info_warranty;
      TextView watchInfoWarranty = ViewBindings.findChildViewById(rootView, id);
      if (watchInfoWarranty == null) {
        break missingId;
      }

      return new ItemWarrantyRelationListBinding((RelativeLayout) rootView, cardLayout, deviceName,
          goodsImage, llWarranty, rlImage, warrantyDate, warrantyDec, warrantyStatus, warrantyType,
          warrantyTypeLl, watchInfoWarranty);
    }
    // For instance, if rl_image is absent while the earlier views exist, id equals R.id.rl_image
    // here and the message ends with that resource's name in package:id/rl_image form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
