/*
 * Binds the plan_pro_mode_layout resource, whose ConstraintLayout root wraps a single
 * SelfNoInterceptRecyclerView. inflate builds the tree and forwards its root to bind. bind returns
 * a binding only if the recycler view is found, and otherwise throws with its resource name.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.customview.SelfNoInterceptRecyclerView;

public final class PlanProModeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelfNoInterceptRecyclerView recyclerView;

  private PlanProModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelfNoInterceptRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanProModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanProModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach here, so it returns this layout's root instead of parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.plan_pro_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanProModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through the break is a missing recyclerView id, and
    // id then always holds R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      SelfNoInterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new PlanProModeLayoutBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
