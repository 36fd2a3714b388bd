/*
 * Binds the main guide layout: a RelativeLayout root holding a RoundedButton and a nested
 * RelativeLayout. bind fetches the two children in order and throws naming the first one absent;
 * the inflate overloads only produce a root and pass it to bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.RoundedButton;

public final class LayoutMainGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedButton rbDone;

  @NonNull
  public final RelativeLayout rlTop;

  private LayoutMainGuideBinding(@NonNull RelativeLayout rootView, @NonNull RoundedButton rbDone,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.rbDone = rbDone;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attachment, if requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If rb_done is missing, the search stops there and rl_top is never checked, so the message
    // names rb_done.
    missingId: {
      id = R.id.rb_done;
      RoundedButton rbDone = ViewBindings.findChildViewById(rootView, id);
      if (rbDone == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutMainGuideBinding((RelativeLayout) rootView, rbDone, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
