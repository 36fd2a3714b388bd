/*
 * Binds the custom toast layout, whose LinearLayout root holds the message TextView. inflate
 * builds the view tree, and bind checks for the message view before making the binding, so a
 * layout without it fails right away rather than at first use.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.R;

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final LinearLayout toastRoot;

  private ToastCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView toastMessage,
      @NonNull LinearLayout toastRoot) {
    this.rootView = rootView;
    this.toastMessage = toastMessage;
    this.toastRoot = toastRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets this root. The parent, when given, only lends
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    int id;
    // When the message view is missing, the block is left with id still set to it, and the
    // exception below names it.
    missingId: {
      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // The toast's root is the layout root itself, so toastRoot and getRoot() return the same
      // LinearLayout; a root of any other type fails the cast.
      LinearLayout toastRoot = (LinearLayout) rootView;

      return new ToastCustomBinding((LinearLayout) rootView, toastMessage, toastRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
