/*
 * Binds the view_dialog_item layout, a RelativeLayout root with a single TextView child, using the
 * same inflate-then-bind path as the other bindings. bind either returns an instance with
 * dialogItemBt set or throws naming the missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ViewDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogItemBt;

  private ViewDialogItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogItemBt) {
    this.rootView = rootView;
    this.dialogItemBt = dialogItemBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is what comes back, and the optional add to parent is
    // done on the next step.
    View root = inflater.inflate(R.layout.view_dialog_item, parent, false);
    // Setting attachToParent to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.dialog_item_bt;
      TextView dialogItemBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemBt == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ViewDialogItemBinding((RelativeLayout) rootView, dialogItemBt);
    }
    // Reached only through the break above, with id equal to R.id.dialog_item_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
