/*
 * Binds the member center item layout, whose ConstraintLayout root is exposed both through getRoot
 * and as clItemRoot, with one required text view inside. bind casts the root, looks up the single
 * child id, and throws naming it if it is absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutMemberCenterItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same reference as the private root field, so changes through either affect one view.
   */
  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final TextView tvLeftTitle;

  private LayoutMemberCenterItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberCenterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberCenterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's top view; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_member_center_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException before the missing-view check runs.
   */
  @NonNull
  public static LayoutMemberCenterItemViewBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the item container.
    ConstraintLayout clItemRoot = (ConstraintLayout) rootView;

    int id;
    // With only one lookup, the exception message can only ever name tv_left_title.
    missingId: {
      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      return new LayoutMemberCenterItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          tvLeftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
