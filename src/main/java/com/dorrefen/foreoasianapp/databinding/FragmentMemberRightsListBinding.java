/*
 * Binds the fragment_member_rights_list layout: a FrameLayout root holding a RecyclerView with id
 * rv_benefits_list. inflate builds the tree and calls bind. bind returns the binding when that
 * RecyclerView is found and otherwise throws a NullPointerException naming rv_benefits_list.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentMemberRightsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBenefitsList;

  private FragmentMemberRightsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBenefitsList) {
    this.rootView = rootView;
    this.rvBenefitsList = rvBenefitsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRightsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRightsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches afterwards only on request; a true flag with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_member_rights_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRightsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup, so any failure reports rv_benefits_list.
      id = R.id.rv_benefits_list;
      RecyclerView rvBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefitsList == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws a
      // ClassCastException here.
      return new FragmentMemberRightsListBinding((FrameLayout) rootView, rvBenefitsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
