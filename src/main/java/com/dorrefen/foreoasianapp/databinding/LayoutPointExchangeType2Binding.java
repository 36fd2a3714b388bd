/*
 * Binds the type-2 point-exchange layout, a ConstraintLayout root containing a RecyclerView. bind
 * takes the root by cast as clType2Item and looks up only rv_type_2. If that child is missing,
 * bind throws a NullPointerException with its resource name instead of returning a binding.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutPointExchangeType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, so clType2Item and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clType2Item;

  @NonNull
  public final RecyclerView rvType2;

  private LayoutPointExchangeType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clType2Item, @NonNull RecyclerView rvType2) {
    this.rootView = rootView;
    this.clType2Item = clType2Item;
    this.rvType2 = rvType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointExchangeType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointExchangeType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that inflate returns this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_point_exchange_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointExchangeType2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      // Taken by cast because findChildViewById does not match the view it starts from; a root
      // that is not a ConstraintLayout fails here before any lookup.
      ConstraintLayout clType2Item = (ConstraintLayout) rootView;

      // This is the only lookup, so a failure always reports
      // "com.dorrefen.foreoasianapp:id/rv_type_2".
      id = R.id.rv_type_2;
      RecyclerView rvType2 = ViewBindings.findChildViewById(rootView, id);
      if (rvType2 == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as clType2Item.
      return new LayoutPointExchangeType2Binding((ConstraintLayout) rootView, clType2Item, rvType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
