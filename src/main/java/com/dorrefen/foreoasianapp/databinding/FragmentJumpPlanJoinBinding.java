/*
 * Wraps the RelativeLayout root of the fragment_jump_plan_join layout, which has no child views to
 * look up. inflate creates the tree, and bind only checks and casts the root.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class FragmentJumpPlanJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentJumpPlanJoinBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJumpPlanJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJumpPlanJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jump_plan_join, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJumpPlanJoinBinding bind(@NonNull View rootView) {
    // With no required children, a null root is the only case bind rejects itself. A non-null view
    // that is not a RelativeLayout fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentJumpPlanJoinBinding((RelativeLayout) rootView);
  }
}
