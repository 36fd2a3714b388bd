/*
 * Binds the four required children of layout_shop_car_gwp_item, whose root is a LinearLayout, into
 * final fields. The inflate methods inflate the layout and pass the result to bind. bind finds
 * each child by id in a fixed order and constructs the binding only if all four are present.
 * Otherwise it throws with the name of the first missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutShopCarGwpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTvGwpImg;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvGwpCount;

  @NonNull
  public final TextView tvGwpName;

  /**
   * Only bind calls this, after checking every argument, so the fields are never null.
   */
  private LayoutShopCarGwpItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTvGwpImg, @NonNull RelativeLayout rlImage, @NonNull TextView tvGwpCount,
      @NonNull TextView tvGwpName) {
    this.rootView = rootView;
    this.ivTvGwpImg = ivTvGwpImg;
    this.rlImage = rlImage;
    this.tvGwpCount = tvGwpCount;
    this.tvGwpName = tvGwpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopCarGwpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopCarGwpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root that bind expects. A given
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_shop_car_gwp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopCarGwpItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is iv_tv_gwp_img, rl_image, tv_gwp_count, then tv_gwp_name. If both rl_image
    // and tv_gwp_name are missing, only rl_image is reported.
    missingId: {
      id = R.id.iv_tv_gwp_img;
      ImageView ivTvGwpImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTvGwpImg == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_gwp_count;
      TextView tvGwpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGwpCount == null) {
        break missingId;
      }

      id = R.id.tv_gwp_name;
      TextView tvGwpName = ViewBindings.findChildViewById(rootView, id);
      if (tvGwpName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // children were found.
      return new LayoutShopCarGwpItemBinding((LinearLayout) rootView, ivTvGwpImg, rlImage,
          tvGwpCount, tvGwpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
