/*
 * Gives typed access to the layout_select_age_dialog layout: a LinearLayout holding a
 * NumberPickerView and a confirm text view. The inflate overloads produce the root and pass it to
 * bind, which returns an instance only when both children are found.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.NumberPickerView;

public final class LayoutSelectAgeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPickerView picker;

  @NonNull
  public final TextView tvConfirm;

  private LayoutSelectAgeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerView picker, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so a null parent works as long as attachToParent
    // is false.
    View root = inflater.inflate(R.layout.layout_select_age_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAgeDialogBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, the exception names picker if the picker is absent, otherwise tv_confirm.
    // A view that has a matching ID but a different type fails with ClassCastException at the
    // assignment instead.
    missingId: {
      id = R.id.picker;
      NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutSelectAgeDialogBinding((LinearLayout) rootView, picker, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
