/*
 * Wraps the activity_kt_message_center layout, a ConstraintLayout root whose children get no typed
 * references. inflate builds the tree, optionally attaches it, and hands it to bind, which only
 * null-checks the root and casts it.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

@SuppressWarnings({"Unused", "all"})
public final class ActivityKtMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityKtMessageCenterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kt_message_center, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtMessageCenterBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure bind reports by name; a root that
    // is not a ConstraintLayout fails in the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityKtMessageCenterBinding((ConstraintLayout) rootView);
  }
}
