/*
 * Holds typed references to one ImageView, four TextViews and two plain Views inside a layout
 * whose root is a ConstraintLayout. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind can also take a tree inflated elsewhere. It finds
 * each child by id and builds the object only if all seven are present; otherwise it throws,
 * naming the first id it could not find.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutCommonDeviceRegisterStepTipRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSplit;

  private LayoutCommonDeviceRegisterStepTipRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceImg, @NonNull TextView tvDesc, @NonNull TextView tvStepTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View viewSpace,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.tvDesc = tvDesc;
    this.tvStepTitle = tvStepTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDeviceRegisterStepTipRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDeviceRegisterStepTipRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout's own root rather than the
    // parent, and that root is what bind needs; a given parent is still used to create the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_common_device_register_step_tip_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDeviceRegisterStepTipRvItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no descendant of rootView has this id; the break skips
      // the remaining lookups and leaves id set to this one.
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first miss: if both tv_desc and tv_title are
      // absent, the exception names tv_desc and tv_title is never searched.
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a root of the wrong type, which would throw ClassCastException here.
      return new LayoutCommonDeviceRegisterStepTipRvItemBinding((ConstraintLayout) rootView,
          ivDeviceImg, tvDesc, tvStepTitle, tvSubtitle, tvTitle, viewSpace, viewSplit);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
