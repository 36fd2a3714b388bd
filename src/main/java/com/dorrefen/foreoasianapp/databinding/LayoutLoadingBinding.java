/*
 * Gives typed access to a layout whose RelativeLayout root holds a GifImageView, two TextViews and
 * a child with id topBar. That child is wrapped in its own TopbarBinding rather than exposed as a
 * raw view. bind finds the children in order, builds the nested binding as soon as topBar is
 * found, and throws naming the first missing id.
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

import pl.droidsonroids.gif.GifImageView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * Holds a binding object, not a View; the nested views are reached through this object's own
   * members.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TextView tvBottomContent;

  @NonNull
  public final TextView tvContent;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gifImageView,
      @NonNull TopbarBinding topBar, @NonNull TextView tvBottomContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.topBar = topBar;
    this.tvBottomContent = tvBottomContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception TopbarBinding.bind throws for topBar's
      // own contents propagates before tv_bottom_content and tv_content are checked.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((RelativeLayout) rootView, gifImageView, binding_topBar,
          tvBottomContent, tvContent);
    }
    // Only failures caught by this method's own null checks reach here; a failure inside
    // TopbarBinding.bind leaves through that call instead, with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
