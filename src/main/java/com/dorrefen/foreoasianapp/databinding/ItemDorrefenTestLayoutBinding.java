/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes its two EditTexts, ImageView
 * and TextView as final fields. Both inflate overloads funnel into bind, which looks each child up
 * by id and builds the binding only when all of them are found. Otherwise it throws with the
 * missing view's resource name. The fields are final, so one binding can stand in for repeated
 * lookups on the same inflated view.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * Holds the views of item_dorrefen_test_layout; llRootView is the root LinearLayout itself, not a
 * child.
 */
public final class ItemDorrefenTestLayoutBinding implements ViewBinding {
  /**
   * Same object as llRootView; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputOne;

  @NonNull
  public final EditText etInputTwo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvTitle;

  private ItemDorrefenTestLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputOne,
      @NonNull EditText etInputTwo, @NonNull ImageView ivIcon, @NonNull LinearLayout llRootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputOne = etInputOne;
    this.etInputTwo = etInputTwo;
    this.ivIcon = ivIcon;
    this.llRootView = llRootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorrefenTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorrefenTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Attachment is done below only when asked, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dorrefen_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorrefenTestLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order: et_input_one, et_input_two, iv_icon, tv_title. If both iv_icon
    // and tv_title are absent, id still holds iv_icon at the break, so only that name is reported.
    missingId: {
      id = R.id.et_input_one;
      EditText etInputOne = ViewBindings.findChildViewById(rootView, id);
      if (etInputOne == null) {
        break missingId;
      }

      id = R.id.et_input_two;
      EditText etInputTwo = ViewBindings.findChildViewById(rootView, id);
      if (etInputTwo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself doubles as llRootView. If the root is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDorrefenTestLayoutBinding((LinearLayout) rootView, etInputOne, etInputTwo, ivIcon,
          llRootView, tvTitle);
    }
    // The message carries the full resource name, e.g. "com.dorrefen.foreoasianapp:id/et_input_one"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
