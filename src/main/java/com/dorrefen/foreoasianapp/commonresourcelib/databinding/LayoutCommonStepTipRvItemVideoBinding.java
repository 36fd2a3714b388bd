/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView and an AutoVideoPlayer, whose class
 * comes from another module's package. inflate builds the tree and passes its root to bind, which
 * looks up both children by id. It throws naming the first one absent, and the resulting
 * references never change.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;
import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutCommonStepTipRvItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final AutoVideoPlayer playerView;

  private LayoutCommonStepTipRvItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull AutoVideoPlayer playerView) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonStepTipRvItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonStepTipRvItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, not the parent, which is the
    // view bind expects; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_common_step_tip_rv_item_video, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonStepTipRvItemVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    @SuppressWarnings("unused")
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById is generic, so a view with this id that is not an AutoVideoPlayer throws
      // ClassCastException at this assignment instead of returning null.
      AutoVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new LayoutCommonStepTipRvItemVideoBinding((ConstraintLayout) rootView, ivBackground,
          playerView);
    }
    // Only reached by a break, with id naming the first absent child: if ivBackground exists and
    // player_view does not, the message names player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
