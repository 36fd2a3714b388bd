/*
 * Inflates or binds a layout whose root is a PercentRelativeLayout and exposes its bottom
 * RoundLinearLayout and two TextViews as final fields. Both inflate overloads end in bind, which
 * looks up each required child by id. The private constructor is reached only after every lookup
 * succeeds, so a built instance never holds a null view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class LayoutSkinCareNotityPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Same object as the root view; bind casts the root instead of searching for a child, so this
   * field adds no missing-id case.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RoundLinearLayout rllBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTosetting;

  private LayoutSkinCareNotityPermissionDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RoundLinearLayout rllBottom,
      @NonNull TextView tvCancel, @NonNull TextView tvTosetting) {
    this.rootView = rootView;
    this.prlContainer = prlContainer;
    this.rllBottom = rllBottom;
    this.tvCancel = tvCancel;
    this.tvTosetting = tvTosetting;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkinCareNotityPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkinCareNotityPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent's type, while
    // attachToRoot stays false so the call returns the inflated view itself; attaching, when
    // asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.layout_skin_care_notity_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkinCareNotityPermissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.rll_bottom;
      RoundLinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tosetting;
      TextView tvTosetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTosetting == null) {
        break missingId;
      }

      return new LayoutSkinCareNotityPermissionDialogBinding((PercentRelativeLayout) rootView,
          prlContainer, rllBottom, tvCancel, tvTosetting);
    }
    // id still holds the lookup that failed: if tv_cancel is absent, the block breaks right after
    // id was set to R.id.tv_cancel, and the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
