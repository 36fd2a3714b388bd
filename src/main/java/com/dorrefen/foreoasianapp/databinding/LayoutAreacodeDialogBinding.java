/*
 * Binds layout_areacode_dialog, a RoundLinearLayout root that contains one RecyclerView. bind
 * returns a binding only when that RecyclerView is found and otherwise throws a
 * NullPointerException naming it. inflate creates the view tree and hands it to bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

/**
 * A view binding for the {@code R.layout.layout_areacode_dialog} resource.
 */
public final class LayoutAreacodeDialogBinding implements ViewBinding {
  private final RoundLinearLayout rootView;

  /**
   * Always non-null, since bind fails rather than build an instance without it.
   */
  public final RecyclerView recyclerView;

  private LayoutAreacodeDialogBinding(RoundLinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAreacodeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAreacodeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding happens below if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_areacode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAreacodeDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutAreacodeDialogBinding((RoundLinearLayout) rootView, recyclerView);
    }
    // recycler_view is the only lookup, so a failure here always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
