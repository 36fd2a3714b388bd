/*
 * Wraps the fragment_my_devices layout, exposing its ConstraintLayout root and a FrameLayout found
 * under the container id. inflate defers to bind, which throws a NullPointerException naming the
 * id if that child is absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentMyDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout container;

  private FragmentMyDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that root stays the inflated ConstraintLayout rather
    // than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDevicesBinding bind(@NonNull View rootView) {
    // The root view itself is the clRoot layout.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // findChildViewById searches only the root's descendants, which is why clRoot is taken from
    // the cast above rather than looked up.
    int id = R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, as the root and as clRoot, so getRoot() and clRoot return the same
    // object.
    return new FragmentMyDevicesBinding((ConstraintLayout) rootView, clRoot, container);
  }
}
