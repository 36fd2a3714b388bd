/*
 * Exposes the views of item_warranty_select_device_list: a check box, an image and three text
 * views inside a LinearLayout root. bind finds each by ID in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root and returns a
 * binding whose fields are all non-null. The inflate overloads create the view tree, optionally
 * add it to a parent, and then run the same bind step.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding for the {@code R.layout.item_warranty_select_device_list} resource.
 */
public final class ItemWarrantySelectDeviceListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkbox;

  public final ImageView ivDeviceImg;

  public final TextView rvDeviceTime;

  public final TextView tvDeviceName;

  public final TextView tvDeviceSn;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemWarrantySelectDeviceListBinding(LinearLayout rootView, CheckBox checkbox,
      ImageView ivDeviceImg, TextView rvDeviceTime, TextView tvDeviceName, TextView tvDeviceSn) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivDeviceImg = ivDeviceImg;
    this.rvDeviceTime = rvDeviceTime;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWarrantySelectDeviceListBinding inflate(LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ItemWarrantySelectDeviceListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned root equal to the
    // item view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_warranty_select_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWarrantySelectDeviceListBinding bind(View rootView) {
    // id tracks the lookup in progress so the code after the block can report it. checkbox is
    // looked up first and tv_device_sn last.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.rv_device_time;
      TextView rvDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so missing views are reported before a root of the
      // wrong type raises ClassCastException.
      return new ItemWarrantySelectDeviceListBinding((LinearLayout) rootView, checkbox, ivDeviceImg,
          rvDeviceTime, tvDeviceName, tvDeviceSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
