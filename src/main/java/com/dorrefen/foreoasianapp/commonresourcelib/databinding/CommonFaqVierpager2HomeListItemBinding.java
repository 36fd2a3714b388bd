/*
 * Binds the common_faq_vierpager2_home_list_item layout. inflate creates the view tree, and bind
 * resolves eight required children by id into public final fields, from cv_content down to
 * tv_start_use. Each lookup overwrites id before it runs, so when bind breaks out, the variable
 * names the view that failed. The binding is built only after every child exists; otherwise bind
 * throws a NullPointerException carrying that view's resource name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView;

public final class CommonFaqVierpager2HomeListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout; bind casts the given view to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView deviceLayoutBottomLine;

  @NonNull
  public final Guideline guideline;

  /**
   * BatteryInfoView is a custom view from this library, and bind only requires it to exist under
   * the root.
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

  private CommonFaqVierpager2HomeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContent, @NonNull ImageView deviceLayoutBottomLine,
      @NonNull Guideline guideline, @NonNull BatteryInfoView ivBatteryInfo,
      @NonNull ImageView ivTestIconBig, @NonNull ImageView listItemImageTyep2,
      @NonNull TextView tvName, @NonNull TextView tvStartUse) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.deviceLayoutBottomLine = deviceLayoutBottomLine;
    this.guideline = guideline;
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
  public static CommonFaqVierpager2HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFaqVierpager2HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, whatever attachToParent says, so the view is added only once,
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_faq_vierpager2_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFaqVierpager2HomeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Starts with cv_content. A layout missing only cv_content fails here, and none of the later
      // seven lookups run.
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      // The cast is the last check: a root of another type throws ClassCastException even though
      // all children were found.
      return new CommonFaqVierpager2HomeListItemBinding((ConstraintLayout) rootView, cvContent,
          deviceLayoutBottomLine, guideline, ivBatteryInfo, ivTestIconBig, listItemImageTyep2,
          tvName, tvStartUse);
    }
    // Reached only through a break, so id always holds the first missing view. For example, a
    // missing device_layout_bottom_line with cv_content present gives that view's
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
