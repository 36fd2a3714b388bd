/*
 * Binds one member-rights list item whose root is a ConstraintLayout, exposing an icon, a
 * Placeholder and title, description and price TextViews. inflate never lets the inflater attach
 * the view, so the parent only supplies layout parameters. It adds the root itself when asked,
 * then hands the new root to bind. bind exposes the root as clRightRoot, looks up the five
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * Root view类型 ConstraintLayout
 */
public final class LayoutMemberRightsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRightRoot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private LayoutMemberRightsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRightRoot, @NonNull AppCompatImageView ivIcon,
      @NonNull Placeholder placeholder, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRightRoot = clRightRoot;
    this.ivIcon = ivIcon;
    this.placeholder = placeholder;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberRightsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberRightsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned view the item root rather
    // than parent, and bind depends on receiving the item root.
    View root = inflater.inflate(R.layout.layout_member_rights_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberRightsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is exposed as clRightRoot, so clRightRoot and getRoot() are the same
      // object. The cast throws ClassCastException for a non-ConstraintLayout root before any
      // lookup runs.
      ConstraintLayout clRightRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMemberRightsListItemBinding((ConstraintLayout) rootView, clRightRoot, ivIcon,
          placeholder, tvDesc, tvPrice, tvTitle);
    }
    // For example, if ivIcon and placeholder are found but tv_desc is not, id holds R.id.tv_desc
    // here and the message ends with id/tv_desc. tv_price and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
