/*
 * Holds typed references to the children of the point-exchange coupons dialog layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind. bind looks up each of the ten children
 * by ID in a fixed order and passes them, with the root, to the private constructor. If any child
 * is absent, bind throws a NullPointerException naming the first missing ID rather than returning
 * a partial binding, so every public field is non-null once an instance exists. getRoot returns
 * the same RelativeLayout that bind received.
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
import com.dorrefen.foreoasianapp.widget.AutoAdjustTextSizeByRowsTextView;

public final class LayoutPointExchangeCouponsDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvCode;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCashCode;

  @NonNull
  public final LinearLayout llProjectCode;

  @NonNull
  public final AutoAdjustTextSizeByRowsTextView tvCashCode;

  @NonNull
  public final TextView tvCopyCashCode;

  @NonNull
  public final TextView tvCopyProjectCode;

  @NonNull
  public final AutoAdjustTextSizeByRowsTextView tvProjectCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDashLine;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private LayoutPointExchangeCouponsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCode, @NonNull ImageView ivCancel, @NonNull LinearLayout llCashCode,
      @NonNull LinearLayout llProjectCode, @NonNull AutoAdjustTextSizeByRowsTextView tvCashCode,
      @NonNull TextView tvCopyCashCode, @NonNull TextView tvCopyProjectCode,
      @NonNull AutoAdjustTextSizeByRowsTextView tvProjectCode, @NonNull TextView tvTitle,
      @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.cvCode = cvCode;
    this.ivCancel = ivCancel;
    this.llCashCode = llCashCode;
    this.llProjectCode = llProjectCode;
    this.tvCashCode = tvCashCode;
    this.tvCopyCashCode = tvCopyCashCode;
    this.tvCopyProjectCode = tvCopyProjectCode;
    this.tvProjectCode = tvProjectCode;
    this.tvTitle = tvTitle;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointExchangeCouponsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root's layout_ attributes get no
    // parent to build layout params from, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointExchangeCouponsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attach is
    // always false here because attaching through inflate would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_point_exchange_coupons_dialog, parent, false);
    // parent is dereferenced only on this branch, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointExchangeCouponsDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      id = R.id.cv_code;
      // findChildViewById searches below rootView, not rootView itself; lookups run in field order
      // and stop at the first null.
      CardView cvCode = ViewBindings.findChildViewById(rootView, id);
      if (cvCode == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_cash_code;
      LinearLayout llCashCode = ViewBindings.findChildViewById(rootView, id);
      if (llCashCode == null) {
        break missingId;
      }

      id = R.id.ll_project_code;
      LinearLayout llProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (llProjectCode == null) {
        break missingId;
      }

      id = R.id.tv_cash_code;
      AutoAdjustTextSizeByRowsTextView tvCashCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCashCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_cash_code;
      TextView tvCopyCashCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCashCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_project_code;
      TextView tvCopyProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyProjectCode == null) {
        break missingId;
      }

      id = R.id.tv_project_code;
      AutoAdjustTextSizeByRowsTextView tvProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutPointExchangeCouponsDialogBinding((RelativeLayout) rootView, cvCode, ivCancel,
          llCashCode, llProjectCode, tvCashCode, tvCopyCashCode, tvCopyProjectCode, tvProjectCode,
          tvTitle, viewDashLine);
    }
    // getResourceName returns "package:type/entry". For example, a missing first view gives
    // "com.dorrefen.foreoasianapp:id/cv_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
