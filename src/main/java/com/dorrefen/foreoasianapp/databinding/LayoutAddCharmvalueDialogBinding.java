/*
 * Binds the layout_add_charmvalue_dialog layout: a PercentRelativeLayout root holding an image
 * view, a nested PercentRelativeLayout and a RatioImageView. bind looks up the three children in
 * order and throws a NullPointerException naming the first one missing. The inflate overloads
 * inflate the layout and pass it to bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.RatioImageView;

/**
 * A view binding for the {@code R.layout.layout_add_charmvalue_dialog} resource.
 */
public final class LayoutAddCharmvalueDialogBinding implements ViewBinding {
  private final PercentRelativeLayout rootView;

  public final ImageView ivCancle;

  /**
   * Looked up by ID in bind, unlike rootView, which is the inflated view itself even though both
   * share a type.
   */
  public final PercentRelativeLayout prlContainer;

  public final RatioImageView riv;

  private LayoutAddCharmvalueDialogBinding(PercentRelativeLayout rootView, ImageView ivCancle,
      PercentRelativeLayout prlContainer, RatioImageView riv) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.prlContainer = prlContainer;
    this.riv = riv;
  }

  @Override
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutAddCharmvalueDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAddCharmvalueDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent supplies layout params for the percent-based root, while attachToRoot
    // false lets bind receive that root. Adding to the parent happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_add_charmvalue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAddCharmvalueDialogBinding bind(View rootView) {
    // Holds the ID checked last. iv_cancle is tried first, then prl_container, then riv, so the
    // first absent one in that order is the one reported.
    int id;
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.prl_container;
      PercentRelativeLayout prlContainer = ViewBindings.findChildViewById(rootView, id);
      if (prlContainer == null) {
        break missingId;
      }

      id = R.id.riv;
      RatioImageView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      // Cast last, so a missing child is reported before a root of another type would fail with
      // ClassCastException.
      return new LayoutAddCharmvalueDialogBinding((PercentRelativeLayout) rootView, ivCancle,
          prlContainer, riv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
