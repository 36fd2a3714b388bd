/*
 * Gives typed access to the views of item_view_pager: two image views, four text views and the
 * root LinearLayout. bind looks up each child by ID and either returns a complete binding or
 * throws, naming the first absent view. The inflate overloads only create the view tree and pass
 * it to bind. llItemVp is not searched for; it is the root itself.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * A view binding for the {@code R.layout.item_view_pager} resource.
 */
public final class ItemViewPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView durationIconImg;

  public final TextView durationTxtTv;

  /**
   * Same object as rootView, so llItemVp and getRoot() refer to one view.
   */
  public final LinearLayout llItemVp;

  public final TextView modeDescTv;

  public final ImageView modeImgImg;

  public final TextView modeNameTv;

  public final TextView tvDurationIcon;

  private ItemViewPagerBinding(LinearLayout rootView, ImageView durationIconImg,
      TextView durationTxtTv, LinearLayout llItemVp, TextView modeDescTv, ImageView modeImgImg,
      TextView modeNameTv, TextView tvDurationIcon) {
    this.rootView = rootView;
    this.durationIconImg = durationIconImg;
    this.durationTxtTv = durationTxtTv;
    this.llItemVp = llItemVp;
    this.modeDescTv = modeDescTv;
    this.modeImgImg = modeImgImg;
    this.modeNameTv = modeNameTv;
    this.tvDurationIcon = tvDurationIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned View is the item root. It is added to the parent
    // afterwards only when requested, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.durationIcon_img;
      ImageView durationIconImg = ViewBindings.findChildViewById(rootView, id);
      if (durationIconImg == null) {
        break missingId;
      }

      id = R.id.durationTxt_tv;
      TextView durationTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTxtTv == null) {
        break missingId;
      }

      // The root itself serves as llItemVp, with no null check. This cast happens between lookups,
      // so a root that is not a LinearLayout throws ClassCastException only after the two duration
      // views have been found.
      LinearLayout llItemVp = (LinearLayout) rootView;

      id = R.id.modeDesc_tv;
      TextView modeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (modeDescTv == null) {
        break missingId;
      }

      id = R.id.modeImg_img;
      ImageView modeImgImg = ViewBindings.findChildViewById(rootView, id);
      if (modeImgImg == null) {
        break missingId;
      }

      id = R.id.modeName_tv;
      TextView modeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (modeNameTv == null) {
        break missingId;
      }

      id = R.id.tv_durationIcon;
      TextView tvDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationIcon == null) {
        break missingId;
      }

      return new ItemViewPagerBinding((LinearLayout) rootView, durationIconImg, durationTxtTv,
          llItemVp, modeDescTv, modeImgImg, modeNameTv, tvDurationIcon);
    }
    // Reached only by a break, when id holds the ID of the first view found missing, e.g.
    // R.id.modeDesc_tv if the description text is absent while both duration views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
