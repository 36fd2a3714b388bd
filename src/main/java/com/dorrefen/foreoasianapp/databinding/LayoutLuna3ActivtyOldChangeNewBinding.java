/*
 * Exposes fourteen named views of a card-style layout, whose root is a CardView rather than a
 * LinearLayout, as typed public fields. inflate builds the tree from the layout resource, attaches
 * it to a parent only on request, and then passes the root to bind. bind walks the required
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Callers can then use the image views, the side containers, the scroll view and the text views
 * without further lookups, and getRoot returns the card that holds them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyScrollView;

public final class LayoutLuna3ActivtyOldChangeNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final MyScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Private; bind is the only caller, and it reaches this point only after every one of the
   * fourteen lookups has returned a view.
   */
  private LayoutLuna3ActivtyOldChangeNewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlCenter,
      @NonNull MyScrollView svContent, @NonNull TextView tvContent, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTip, @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.llBottom = llBottom;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rlCenter = rlCenter;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvTitleContent = tvTitleContent;
  }

  /**
   * The return type narrows ViewBinding's View to CardView, so callers can use card-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuna3ActivtyOldChangeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the card comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuna3ActivtyOldChangeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachToRoot is false so the card
    // itself is returned, and the addView below does the optional attach.
    View root = inflater.inflate(R.layout.layout_luna3_activty_old_change_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuna3ActivtyOldChangeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed; control then skips the constructor and
    // reaches the exception below.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.sv_content;
      // The lookup is typed by the assignment target; a view with this id but an incompatible type
      // fails with ClassCastException here rather than with the missing-view error.
      MyScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The root is cast to CardView only after all fourteen lookups succeed; a root of any other
      // type throws ClassCastException.
      return new LayoutLuna3ActivtyOldChangeNewBinding((CardView) rootView, ivDelete, ivLeft,
          ivRight, ivTitle, llBottom, llLeft, llRight, rlCenter, svContent, tvContent, tvLeft,
          tvRight, tvTip, tvTitleContent);
    }
    // id still names the lookup that returned null; for example, a missing tv_tip gives a message
    // ending in "id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
