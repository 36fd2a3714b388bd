/*
 * Binds the view_loading_head layout: a FrameLayout root with one GifImageView from the
 * android-gif-drawable library. The flow is the same as in the other bindings: inflate, then bind,
 * which either returns the instance or throws NullPointerException with the missing id's resource
 * name.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewLoadingHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView gifHeaderLoading;

  private ViewLoadingHeadBinding(@NonNull FrameLayout rootView,
      @NonNull GifImageView gifHeaderLoading) {
    this.rootView = rootView;
    this.gifHeaderLoading = gifHeaderLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root instead of parent because attach is false; the optional add to
    // parent happens next.
    View root = inflater.inflate(R.layout.view_loading_head, parent, false);
    // A true attachToParent with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.gif_header_loading;
      // The view found under this id must be a GifImageView, or the assignment throws
      // ClassCastException.
      GifImageView gifHeaderLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifHeaderLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewLoadingHeadBinding((FrameLayout) rootView, gifHeaderLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
