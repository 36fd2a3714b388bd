/*
 * Binds the choose_pattern_dialog_fragment layout to typed fields: a ConstraintLayout holding a
 * PercentHeightRecyclerView and a title TextView. inflate always goes through bind. bind returns
 * an instance only when both children are found beneath the root; otherwise it throws a
 * NullPointerException naming the missing one.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView;

public final class ChoosePatternDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PercentHeightRecyclerView patternRecyclerView;

  @NonNull
  public final TextView titleView;

  private ChoosePatternDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PercentHeightRecyclerView patternRecyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.patternRecyclerView = patternRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePatternDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePatternDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The optional addView below is the only attach step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_pattern_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePatternDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // patternRecyclerView is checked first, so if both children are absent the exception names
      // patternRecyclerView, not titleView.
      id = R.id.patternRecyclerView;
      PercentHeightRecyclerView patternRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (patternRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ChoosePatternDialogFragmentBinding((ConstraintLayout) rootView,
          patternRecyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
