/*
 * Binds the ai_treatment_preview_video layout, a ConstraintLayout root with one AutoVideoPlayer
 * child, to a typed field. Both inflate overloads end in bind, which is the only place the player
 * is looked up and the only place an instance is built.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;
import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class AiTreatmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoPlayer playerView;

  private AiTreatmentPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoVideoPlayer playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTreatmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTreatmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent supply layout params while
    // attaching stays optional.
    View root = inflater.inflate(R.layout.ai_treatment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTreatmentPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // If playerView is missing, control breaks out of the block with id still set to it, and its
    // resource name goes into the NullPointerException message.
    missingId: {
      id = R.id.playerView;
      AutoVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AiTreatmentPreviewVideoBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
