/*
 * Binds a LinearLayout-rooted layout carrying an ImageView and two QMUIVerticalTextView children.
 * Either inflate overload ends in bind, which resolves the children by id in a fixed order and
 * reuses the root as llRootView. If a child is missing, bind throws with the first missing view's
 * name instead of returning a partly filled binding.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

public final class ItemFragmentUseGuidanceBinding implements ViewBinding {
  /**
   * Held separately from llRootView though both refer to the root; getRoot exposes this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final QMUIVerticalTextView verticalTextView1;

  @NonNull
  public final QMUIVerticalTextView verticalTextView2;

  private ItemFragmentUseGuidanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llRootView, @NonNull QMUIVerticalTextView verticalTextView1,
      @NonNull QMUIVerticalTextView verticalTextView2) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llRootView = llRootView;
    this.verticalTextView1 = verticalTextView1;
    this.verticalTextView2 = verticalTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentUseGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentUseGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned view the
    // inflated root itself. With attach true, the inflater would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_fragment_use_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentUseGuidanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is iv_img, then verticalTextView1, then verticalTextView2. Each failure leaves id on
    // the view that failed, so a layout lacking only verticalTextView2 reports that id.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, and this happens
      // only after iv_img has been found.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.verticalTextView1;
      QMUIVerticalTextView verticalTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView1 == null) {
        break missingId;
      }

      id = R.id.verticalTextView2;
      QMUIVerticalTextView verticalTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView2 == null) {
        break missingId;
      }

      return new ItemFragmentUseGuidanceBinding((LinearLayout) rootView, ivImg, llRootView,
          verticalTextView1, verticalTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
