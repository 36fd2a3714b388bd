/*
 * Gives typed access to a video player and an included top bar in its layout. inflate inflates the
 * layout detached, optionally adds it to a parent, and then calls bind. bind resolves player_view
 * and then topBar, and throws a NullPointerException naming the first id it cannot find.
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
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;

/**
 * Typed references to the views of R.layout.activity_dorrefen_app_model_video_play. Unlike the other
 * screens, this layout's root is a RelativeLayout.
 */
public final class ActivityDorrefenAppModelVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoVideoPlayer playerView;

  @NonNull
  public final TopbarBinding topBar;

  private ActivityDorrefenAppModelVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoVideoPlayer playerView, @NonNull TopbarBinding topBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorrefenAppModelVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorrefenAppModelVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true, LayoutInflater would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_dorrefen_app_model_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorrefenAppModelVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path with id still set to the
    // id that failed.
    missingId: {
      id = R.id.player_view;
      AutoVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Wrapping the included view in TopbarBinding exposes the top bar's children through that
      // binding.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityDorrefenAppModelVideoPlayBinding((RelativeLayout) rootView, playerView,
          binding_topBar);
    }
    // If topBar is missing, for example, id holds R.id.topBar and the message ends in id/topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
