/*
 * Binds the area-code dialog item layout: a LinearLayout root holding two TextViews and an
 * ImageView. Both inflate methods end in bind, and bind can also be handed a view inflated
 * elsewhere. bind resolves each child, and the private constructor only stores what bind found.
 * The root is exposed twice, through getRoot and through llAreaCode, which hold the same object.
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

public final class LayoutAreacodeDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout llAreaCode;

  private LayoutAreacodeDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaCode, @NonNull TextView areaName, @NonNull ImageView ivChecked,
      @NonNull LinearLayout llAreaCode) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.areaName = areaName;
    this.ivChecked = ivChecked;
    this.llAreaCode = llAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreacodeDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreacodeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_areacode_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreacodeDialogItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.area_code;
      TextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.area_name;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than looked up; findChildViewById
      // searches only the root's descendants and would not return the root.
      LinearLayout llAreaCode = (LinearLayout) rootView;

      return new LayoutAreacodeDialogItemBinding((LinearLayout) rootView, areaCode, areaName,
          ivChecked, llAreaCode);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // area_code and area_name were found but iv_checked was not, the message names the iv_checked
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
