/*
 * Wraps the layout_common_header_recommend_title layout, whose binding exposes no child views,
 * only the ConstraintLayout root. inflate builds the tree and passes it to bind, which checks the
 * root for null and casts it, with no id lookups.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutCommonHeaderRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only source of instances, and bind has already rejected a null root.
   */
  private LayoutCommonHeaderRecommendTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHeaderRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeaderRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_header_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonHeaderRecommendTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView. Casting null succeeds silently, so
    // without this check a null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new LayoutCommonHeaderRecommendTitleBinding((ConstraintLayout) rootView);
  }
}
