/*
 * Binds one item of the type-1 point-exchange list, whose root is a CardView. inflate yields a
 * detached root that bind searches for eight required descendants in order. bind throws a
 * NullPointerException naming the first absent one. The root itself is also published as
 * cvType1Item, so that field and getRoot refer to the same CardView.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutPointExchangeType1RvItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clRightDesc;

  @NonNull
  public final CardView cvExchange;

  /**
   * Same object as the root; set by casting rather than by lookup.
   */
  @NonNull
  public final CardView cvType1Item;

  @NonNull
  public final ResizableImageView ivTopImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExchangeGuide;

  @NonNull
  public final TextView tvExchangePoint;

  @NonNull
  public final TextView tvOriginPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsage;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * cvType1Item.
   */
  private LayoutPointExchangeType1RvItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clRightDesc, @NonNull CardView cvExchange,
      @NonNull CardView cvType1Item, @NonNull ResizableImageView ivTopImg, @NonNull TextView tvDesc,
      @NonNull TextView tvExchangeGuide, @NonNull TextView tvExchangePoint,
      @NonNull TextView tvOriginPoint, @NonNull TextView tvTitle, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.clRightDesc = clRightDesc;
    this.cvExchange = cvExchange;
    this.cvType1Item = cvType1Item;
    this.ivTopImg = ivTopImg;
    this.tvDesc = tvDesc;
    this.tvExchangeGuide = tvExchangeGuide;
    this.tvExchangePoint = tvExchangePoint;
    this.tvOriginPoint = tvOriginPoint;
    this.tvTitle = tvTitle;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointExchangeType1RvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointExchangeType1RvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from it
    // without adding the view; inflate then returns this root for bind.
    View root = inflater.inflate(R.layout.layout_point_exchange_type_1_rv_item, parent, false);
    // parent is used only here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointExchangeType1RvItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      id = R.id.cl_right_desc;
      ConstraintLayout clRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (clRightDesc == null) {
        break missingId;
      }

      id = R.id.cv_exchange;
      CardView cvExchange = ViewBindings.findChildViewById(rootView, id);
      if (cvExchange == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root cannot be found by its own ID;
      // it is taken by cast instead, and this step can fail only with a ClassCastException.
      CardView cvType1Item = (CardView) rootView;

      // ivTopImg is declared as ResizableImageView, so the view with this ID must be that class or
      // a subclass; otherwise the generic lookup throws ClassCastException at this assignment.
      id = R.id.iv_top_img;
      ResizableImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange_guide;
      TextView tvExchangeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGuide == null) {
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

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      return new LayoutPointExchangeType1RvItemBinding((CardView) rootView, clRightDesc, cvExchange,
          cvType1Item, ivTopImg, tvDesc, tvExchangeGuide, tvExchangePoint, tvOriginPoint, tvTitle,
          tvUsage);
    }
    // The root's ID is never assigned to id, so the message can only name one of the eight
    // looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
