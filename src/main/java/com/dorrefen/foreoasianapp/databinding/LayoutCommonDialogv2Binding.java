/*
 * Wraps an inflated two-button dialog layout in a holder with typed references to its title,
 * description, divider, agree and disagree views and the button row. Both inflate overloads finish
 * in bind, which resolves the six children in a fixed order. bind then casts the root to
 * ConstraintLayout and returns a holder whose fields never change afterwards. If any child is
 * absent, bind stops at the first one and throws a NullPointerException naming its id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutCommonDialogv2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAgreeButtonview;

  @NonNull
  public final TextView dialogDescriptionTextview;

  @NonNull
  public final TextView dialogDisagreeButtonview;

  @NonNull
  public final View dialogDividerView;

  @NonNull
  public final TextView dialogTitleTextview;

  @NonNull
  public final LinearLayout llBtn;

  private LayoutCommonDialogv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAgreeButtonview, @NonNull TextView dialogDescriptionTextview,
      @NonNull TextView dialogDisagreeButtonview, @NonNull View dialogDividerView,
      @NonNull TextView dialogTitleTextview, @NonNull LinearLayout llBtn) {
    this.rootView = rootView;
    this.dialogAgreeButtonview = dialogAgreeButtonview;
    this.dialogDescriptionTextview = dialogDescriptionTextview;
    this.dialogDisagreeButtonview = dialogDisagreeButtonview;
    this.dialogDividerView = dialogDividerView;
    this.dialogTitleTextview = dialogTitleTextview;
    this.llBtn = llBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDialogv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent provide layout parameters only. The single attach
    // is done by addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_dialogv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogv2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are missing. For
      // example, with both dialog_title_textview and ll_btn absent, only dialog_title_textview is
      // reported.
      id = R.id.dialog_agree_buttonview;
      TextView dialogAgreeButtonview = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreeButtonview == null) {
        break missingId;
      }

      id = R.id.dialog_description_textview;
      TextView dialogDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.dialog_disagree_buttonview;
      TextView dialogDisagreeButtonview = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisagreeButtonview == null) {
        break missingId;
      }

      id = R.id.dialog_divider_view;
      // The divider is typed as a plain View, so a child with this id passes whatever its widget
      // class.
      View dialogDividerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDividerView == null) {
        break missingId;
      }

      id = R.id.dialog_title_textview;
      TextView dialogTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextview == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      // findChildViewById is generic, so a child with this id that is not a LinearLayout fails
      // with ClassCastException at this assignment instead of taking the missing-id path.
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view NullPointerException.
      return new LayoutCommonDialogv2Binding((ConstraintLayout) rootView, dialogAgreeButtonview,
          dialogDescriptionTextview, dialogDisagreeButtonview, dialogDividerView,
          dialogTitleTextview, llBtn);
    }
    // id still holds the value set just before the failing lookup, so the resource name matches
    // the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
