/*
 * Binds a layout whose ConstraintLayout root holds a CardView and a TextView. inflate builds the
 * tree and passes the root to bind. bind exposes the root twice, as getRoot and clIndicatorRoot,
 * and looks up the two children by id. It throws with the first missing id's name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutNurseCategoryIndicatorAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clIndicatorRoot;

  @NonNull
  public final CardView cvTitleView;

  @NonNull
  public final TextView tvIndicatorTitle;

  private LayoutNurseCategoryIndicatorAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndicatorRoot, @NonNull CardView cvTitleView,
      @NonNull TextView tvIndicatorTitle) {
    this.rootView = rootView;
    this.clIndicatorRoot = clIndicatorRoot;
    this.cvTitleView = cvTitleView;
    this.tvIndicatorTitle = tvIndicatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNurseCategoryIndicatorAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNurseCategoryIndicatorAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is only passed for layout params; attaching is left to the addView
    // below, so inflate returns the item's root.
    View root = inflater.inflate(R.layout.layout_nurse_category_indicator_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNurseCategoryIndicatorAdapterItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      // This cast comes before the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if cv_title_view and tv_indicator_title exist.
      ConstraintLayout clIndicatorRoot = (ConstraintLayout) rootView;

      id = R.id.cv_title_view;
      CardView cvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cvTitleView == null) {
        break missingId;
      }

      id = R.id.tv_indicator_title;
      // If the card exists but tv_indicator_title does not, id is left at tv_indicator_title and
      // the break sends control to the throw below.
      TextView tvIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorTitle == null) {
        break missingId;
      }

      return new LayoutNurseCategoryIndicatorAdapterItemBinding((ConstraintLayout) rootView,
          clIndicatorRoot, cvTitleView, tvIndicatorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, so callers
    // that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
