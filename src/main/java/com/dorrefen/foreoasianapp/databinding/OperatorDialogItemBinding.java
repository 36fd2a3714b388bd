/*
 * Binds a one-item row whose root view is itself the only view, so bind needs no child lookups and
 * both fields refer to the same TextView.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class OperatorDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOperatorName;

  private OperatorDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvOperatorName) {
    this.rootView = rootView;
    this.tvOperatorName = tvOperatorName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.operator_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorDialogItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is rejected explicitly with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView tvOperatorName = (TextView) rootView;

    // The same object is passed as both root and tvOperatorName.
    return new OperatorDialogItemBinding(tvOperatorName, tvOperatorName);
  }
}
