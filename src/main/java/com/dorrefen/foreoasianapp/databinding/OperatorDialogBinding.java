/*
 * Binds the operator dialog layout: a ListView of choices and a RoundTextView cancel button under
 * a LinearLayout root. inflate builds the tree and calls bind, which requires both children and
 * throws naming the first one missing.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView;

public final class OperatorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Cancel button
   */
  @NonNull
  public final RoundTextView tvCancel;

  private OperatorDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.listView = listView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.operator_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorDialogBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the cancel button, so when both are absent the error names the
    // list.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The lookup casts to RoundTextView, so a plain view with this id makes it throw
      // ClassCastException.
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new OperatorDialogBinding((LinearLayout) rootView, listView, tvCancel);
    }
    // The id left by the break becomes a resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
