/*
 * Binds the type-3 point-exchange layout, whose CardView root holds a RecyclerView, a title
 * TextView and two plain Views. bind casts the root to serve as cvItem, then looks up the four
 * children in order. On the first missing child it throws a NullPointerException carrying that
 * child's resource name. Every instance therefore has non-null references to all five views.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutPointExchangeType3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as the private root.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final RecyclerView rvType3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLeftLine;

  @NonNull
  public final View viewRightLine;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private LayoutPointExchangeType3Binding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull RecyclerView rvType3, @NonNull TextView tvTitle, @NonNull View viewLeftLine,
      @NonNull View viewRightLine) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.rvType3 = rvType3;
    this.tvTitle = tvTitle;
    this.viewLeftLine = viewLeftLine;
    this.viewRightLine = viewRightLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointExchangeType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointExchangeType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the CardView root, which bind casts; adding to
    // parent, which must then be non-null, happens below.
    View root = inflater.inflate(R.layout.layout_point_exchange_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointExchangeType3Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      // The root is cast, not searched for, since findChildViewById skips the view it starts from.
      CardView cvItem = (CardView) rootView;

      id = R.id.rv_type_3;
      RecyclerView rvType3 = ViewBindings.findChildViewById(rootView, id);
      if (rvType3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewLeftLine and viewRightLine are typed as plain View, so these two lookups accept any
      // view class with the ID.
      id = R.id.view_left_line;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      id = R.id.view_right_line;
      View viewRightLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRightLine == null) {
        break missingId;
      }

      return new LayoutPointExchangeType3Binding((CardView) rootView, cvItem, rvType3, tvTitle,
          viewLeftLine, viewRightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
