/*
 * Wraps one inflated charm list-item layout in a typed holder whose fields point at its image
 * view, its two text views and its root. Both inflate overloads end in bind, and a caller that
 * already has the inflated view can pass it to bind directly. bind looks up each required child,
 * casts the root to LinearLayout and throws a NullPointerException naming the first absent id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutCharmRecyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvNeedCharmValue;

  private LayoutCharmRecyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuImg,
      @NonNull LinearLayout llContainer, @NonNull TextView tvMenuName,
      @NonNull TextView tvNeedCharmValue) {
    this.rootView = rootView;
    this.ivMenuImg = ivMenuImg;
    // llContainer always refers to the same object as rootView, because bind passes the cast root
    // for both.
    this.llContainer = llContainer;
    this.tvMenuName = tvMenuName;
    this.tvNeedCharmValue = tvNeedCharmValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharmRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharmRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without attaching,
    // so attaching happens once, below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_charm_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharmRecyItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_menu_img;
      ImageView ivMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImg == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, so this step never takes
      // the missing-id path. A root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_need_charm_value;
      TextView tvNeedCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCharmValue == null) {
        break missingId;
      }

      return new LayoutCharmRecyItemBinding((LinearLayout) rootView, ivMenuImg, llContainer,
          tvMenuName, tvNeedCharmValue);
    }
    // When iv_menu_img is absent, id still holds that id at the break, and the message ends with
    // its full resource name of the form package:id/iv_menu_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
