/*
 * Binds an inflated scan-prompt dialog, rooted in a CardView, to typed fields for two images, a
 * centre RelativeLayout and two text views. Both inflate overloads hand the inflated view to bind,
 * which looks up the five children in a fixed order. If a child is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned holder always has every field
 * set.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutContinueScanDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv3qbuy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  private LayoutContinueScanDialogBinding(@NonNull CardView rootView, @NonNull ImageView iv3qbuy,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlCenter, @NonNull TextView tvBtn,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.iv3qbuy = iv3qbuy;
    this.ivDelete = ivDelete;
    this.rlCenter = rlCenter;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContinueScanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContinueScanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only shapes layout parameters. The explicit
    // addView below then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_continue_scan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContinueScanDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // With several children missing, only the first in this sequence is reported. For example, if
    // both iv_delete and tv_content are absent, the message names iv_delete.
    missingId: {
      id = R.id.iv_3qbuy;
      ImageView iv3qbuy = ViewBindings.findChildViewById(rootView, id);
      if (iv3qbuy == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_center;
      // findChildViewById is generic, so a child with this id of a class other than RelativeLayout
      // passes the null check but throws ClassCastException at this assignment.
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The CardView cast is applied only once all children are present. A root of another class
      // throws ClassCastException instead of the missing-view error.
      return new LayoutContinueScanDialogBinding((CardView) rootView, iv3qbuy, ivDelete, rlCenter,
          tvBtn, tvContent);
    }
    // id keeps the value of the lookup that returned null, so the message points at exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
