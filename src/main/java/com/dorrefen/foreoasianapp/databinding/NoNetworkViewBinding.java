/*
 * Wraps the layout shown when there is no network. inflate builds it and calls bind, which
 * requires a single TextView child; the RelativeLayout root is also exposed as noNetworkView.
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

public final class NoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noNetworkView;

  /**
   * No network warning
   */
  @NonNull
  public final TextView noNetworkViewTv;

  private NoNetworkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noNetworkView, @NonNull TextView noNetworkViewTv) {
    this.rootView = rootView;
    this.noNetworkView = noNetworkView;
    this.noNetworkViewTv = noNetworkViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // parameters; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkViewBinding bind(@NonNull View rootView) {
    // Root and noNetworkView are the same view.
    RelativeLayout noNetworkView = (RelativeLayout) rootView;

    int id;
    // If the text child is missing, the break keeps its id so the exception below can name it.
    missingId: {
      id = R.id.no_network_view_tv;
      TextView noNetworkViewTv = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkViewTv == null) {
        break missingId;
      }

      return new NoNetworkViewBinding((RelativeLayout) rootView, noNetworkView, noNetworkViewTv);
    }
    // The id is turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
