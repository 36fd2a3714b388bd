/*
 * Binds a FrameLayout-rooted layout with a SquareImageView and three TextViews for count, name and
 * price. Either inflate overload hands the inflated root to bind, which resolves the four children
 * by id in turn and reuses the root as ivItem. If a child is missing, it throws with the first
 * missing view's resource name rather than return a binding with null fields.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.SquareImageView;

public final class ItemGwpGoodsDescListBinding implements ViewBinding {
  /**
   * Same FrameLayout as ivItem.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView ivGoodsIcon;

  @NonNull
  public final FrameLayout ivItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemGwpGoodsDescListBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView ivGoodsIcon, @NonNull FrameLayout ivItem, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGoodsIcon = ivGoodsIcon;
    this.ivItem = ivItem;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGwpGoodsDescListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGwpGoodsDescListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step so that bind gets the FrameLayout. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gwp_goods_desc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGwpGoodsDescListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run iv_goods_icon, tv_count, tv_name, tv_price. If tv_count and tv_price are both
    // missing, id is R.id.tv_count when the block is left, so only tv_count is reported.
    missingId: {
      id = R.id.iv_goods_icon;
      SquareImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      // This cast comes after the icon lookup, so a missing icon is reported before a wrong root
      // type would raise ClassCastException.
      FrameLayout ivItem = (FrameLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemGwpGoodsDescListBinding((FrameLayout) rootView, ivGoodsIcon, ivItem, tvCount,
          tvName, tvPrice);
    }
    // id holds the last constant assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
