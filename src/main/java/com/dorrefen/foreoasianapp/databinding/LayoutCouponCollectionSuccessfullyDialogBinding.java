/*
 * Binds an inflated coupon-success dialog, rooted in a CardView, to typed fields for a close
 * image, a RecyclerView and three text views. Both inflate overloads end in bind, which resolves
 * five children in a fixed order. Along the way, bind also casts the root to fill the public
 * rootView field. Because of that, the holder keeps the root twice: privately as root, which
 * getRoot returns, and publicly as rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutCouponCollectionSuccessfullyDialogBinding implements ViewBinding {
  /**
   * Private copy of the root that getRoot returns. It is the same CardView instance as the public
   * rootView field.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public handle on the root view, the same object as root, which callers can reach without
   * getRoot.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToView;

  private LayoutCouponCollectionSuccessfullyDialogBinding(@NonNull CardView root,
      @NonNull ImageView ivDelete, @NonNull RecyclerView recyclerView, @NonNull CardView rootView,
      @NonNull TextView tvCouponCount, @NonNull TextView tvTitle, @NonNull TextView tvToView) {
    this.root = root;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvCouponCount = tvCouponCount;
    this.tvTitle = tvTitle;
    this.tvToView = tvToView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCouponCollectionSuccessfullyDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponCollectionSuccessfullyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters. The attach happens
    // in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_coupon_collection_successfully_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponCollectionSuccessfullyDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookup order fixes which id an error names. For example, with recyclerView and tv_title
      // both missing, only recyclerView appears in the message.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView0 is the root itself, not a looked-up child. If the root is not a CardView,
      // ClassCastException is thrown here, after the first two lookups succeed.
      CardView rootView0 = (CardView) rootView;

      id = R.id.tv_coupon_count;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_view;
      TextView tvToView = ViewBindings.findChildViewById(rootView, id);
      if (tvToView == null) {
        break missingId;
      }

      // The cast root and rootView0 are the same object, so the root and rootView fields end up
      // identical.
      return new LayoutCouponCollectionSuccessfullyDialogBinding((CardView) rootView, ivDelete,
          recyclerView, rootView0, tvCouponCount, tvTitle, tvToView);
    }
    // id still holds the id of the null lookup, and getResourceName expands it to its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
