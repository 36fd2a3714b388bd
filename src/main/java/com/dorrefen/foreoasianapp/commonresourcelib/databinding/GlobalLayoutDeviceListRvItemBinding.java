/*
 * Binds one row of the device list: a ConstraintLayout root with nested content containers, a
 * battery view, three images and two texts. Both inflate methods finish in bind, which finds the
 * nine child views by id in a fixed order and builds the binding only if all exist. A missing id
 * ends the lookups at once and is reported by resource name in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView;

/**
 * Each instance keeps references for one inflated row; the fields are final, so a different row
 * needs its own binding.
 */
public final class GlobalLayoutDeviceListRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root-typed fields in the other bindings, clRoot is found by id below the root, so
   * it is a descendant and not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView deviceLayoutBottomLine;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Uses the id iv_battery_info, which the fragment binding also uses; each bind searches only
   * below the view passed to it.
   */
  @NonNull
  public final BatteryInfoView ivBatteryInfo;

  @NonNull
  public final ImageView ivTestIconBig;

  @NonNull
  public final ImageView listItemImageTyep2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartUse;

  private GlobalLayoutDeviceListRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvContent,
      @NonNull ImageView deviceLayoutBottomLine, @NonNull FrameLayout flContent,
      @NonNull BatteryInfoView ivBatteryInfo, @NonNull ImageView ivTestIconBig,
      @NonNull ImageView listItemImageTyep2, @NonNull TextView tvName,
      @NonNull TextView tvStartUse) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvContent = cvContent;
    this.deviceLayoutBottomLine = deviceLayoutBottomLine;
    this.flContent = flContent;
    this.ivBatteryInfo = ivBatteryInfo;
    this.ivTestIconBig = ivTestIconBig;
    this.listItemImageTyep2 = listItemImageTyep2;
    this.tvName = tvName;
    this.tvStartUse = tvStartUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalLayoutDeviceListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root's layout parameters are not built for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalLayoutDeviceListRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off gives the row layout parameters of the parent's type,
    // while adding it is left to the caller or the line below.
    View root = inflater.inflate(R.layout.global_layout_device_list_rv_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalLayoutDeviceListRvItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups follow the ids alphabetically, so a layout missing both cl_root and tv_name
      // reports cl_root.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.device_layout_bottom_line;
      ImageView deviceLayoutBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayoutBottomLine == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_battery_info;
      BatteryInfoView ivBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryInfo == null) {
        break missingId;
      }

      id = R.id.iv_test_icon_big;
      ImageView ivTestIconBig = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIconBig == null) {
        break missingId;
      }

      id = R.id.list_item_image_tyep2;
      ImageView listItemImageTyep2 = ViewBindings.findChildViewById(rootView, id);
      if (listItemImageTyep2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_use;
      TextView tvStartUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUse == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a ConstraintLayout.
      return new GlobalLayoutDeviceListRvItemBinding((ConstraintLayout) rootView, clRoot, cvContent,
          deviceLayoutBottomLine, flContent, ivBatteryInfo, ivTestIconBig, listItemImageTyep2,
          tvName, tvStartUse);
    }
    // The name lookup uses the root's own Resources, so the error can be built from the view
    // passed in without any other context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
