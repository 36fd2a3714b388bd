/*
 * Gives typed access to the empty_view layout, a RelativeLayout root with one text view below it.
 * The inflate overloads build the tree and pass the root to bind. bind uses the root itself as
 * emptyView and finds emptyViewTv by id. It throws if that text view is missing.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView emptyViewTv;

  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull TextView emptyViewTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewTv = emptyViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the RelativeLayout root, which bind casts and reuses
    // as emptyView.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before empty_view_tv is checked.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      id = R.id.empty_view_tv;
      TextView emptyViewTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTv == null) {
        break missingId;
      }

      // emptyView is passed twice, so getRoot() and the emptyView field return the same view.
      return new EmptyViewBinding(emptyView, emptyView, emptyViewTv);
    }
    // An absent text view is reported as <package>:id/empty_view_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
