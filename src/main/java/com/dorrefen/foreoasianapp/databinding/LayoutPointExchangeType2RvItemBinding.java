/*
 * Binds one item of the type-2 point-exchange list, with a ConstraintLayout root published both as
 * the private root and as clItem. inflate creates the root detached, and bind checks four required
 * descendants in a fixed order. bind throws a NullPointerException that names the first missing
 * ID. The root is cast before any lookup, so a wrong root type fails with a ClassCastException
 * even when all children exist.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutPointExchangeType2RvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CardView cvExchange;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvExchangePoint;

  @NonNull
  public final TextView tvOriginPoint;

  @NonNull
  public final TextView tvTitle;

  private LayoutPointExchangeType2RvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CardView cvExchange, @NonNull ImageView ivImg,
      @NonNull TextView tvExchangePoint, @NonNull TextView tvOriginPoint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.cvExchange = cvExchange;
    this.ivImg = ivImg;
    this.tvExchangePoint = tvExchangePoint;
    this.tvOriginPoint = tvOriginPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointExchangeType2RvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from, so
    // a list item inflated this way may not keep its declared size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointExchangeType2RvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item root, which bind needs; the branch below adds it
    // to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_point_exchange_type_2_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointExchangeType2RvItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookups stop at the first null; for example, if iv_img is missing, the three text views
      // are never searched and the message names iv_img.
      id = R.id.cv_exchange;
      CardView cvExchange = ViewBindings.findChildViewById(rootView, id);
      if (cvExchange == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_exchange_point;
      TextView tvExchangePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangePoint == null) {
        break missingId;
      }

      id = R.id.tv_origin_point;
      TextView tvOriginPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check or is the root itself.
      return new LayoutPointExchangeType2RvItemBinding((ConstraintLayout) rootView, clItem,
          cvExchange, ivImg, tvExchangePoint, tvOriginPoint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
