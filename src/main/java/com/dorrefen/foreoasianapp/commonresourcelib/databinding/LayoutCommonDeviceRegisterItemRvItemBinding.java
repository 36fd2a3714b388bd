/*
 * Binds the layout_common_device_register_item_rv_item layout: an image, a title, a serial title
 * and a step text under a ConstraintLayout root. bind casts the root before looking anything up,
 * then checks the four children in order and throws a NullPointerException naming the first absent
 * id. inflate only builds the tree and delegates to bind.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutCommonDeviceRegisterItemRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvSerialTitle;

  @NonNull
  public final TextView tvStep;

  private LayoutCommonDeviceRegisterItemRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull AppCompatImageView ivImg,
      @NonNull TextView tvItemTitle, @NonNull TextView tvSerialTitle, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.ivImg = ivImg;
    this.tvItemTitle = tvItemTitle;
    this.tvSerialTitle = tvSerialTitle;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDeviceRegisterItemRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDeviceRegisterItemRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. addView attaches only when
    // asked, and in that case a null parent throws.
    View root = inflater.inflate(R.layout.layout_common_device_register_item_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDeviceRegisterItemRvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root of the wrong class fails with ClassCastException before
      // any child is checked. id is still unassigned here, and any break added above the next
      // assignment would not compile, because id must be definitely assigned at every break.
      ConstraintLayout clItemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_serial_title;
      TextView tvSerialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialTitle == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      return new LayoutCommonDeviceRegisterItemRvItemBinding((ConstraintLayout) rootView, clItemRoot,
          ivImg, tvItemTitle, tvSerialTitle, tvStep);
    }
    // Reached only through a break, with id holding the first child lookup that returned null; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
