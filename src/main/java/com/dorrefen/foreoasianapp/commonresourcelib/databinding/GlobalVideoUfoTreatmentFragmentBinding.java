/*
 * Binds the global_video_ufo_treatment_fragment layout. It gathers a video player, a progress bar,
 * a countdown text, step texts, a toolbar, a close button and other views into one holder that
 * never changes. Instances come from bind, either called directly on an existing tree or reached
 * through inflate, which first builds the tree from the layout. bind requires every listed child
 * to exist and throws a NullPointerException naming the first missing one. A layout edit that
 * removes or renames an id therefore fails at bind time, not later when the field is used.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CountdownTextView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;

public final class GlobalVideoUfoTreatmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTreatmentStatus;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView finishImg1;

  @NonNull
  public final ImageView finishImg2;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is bound and required like any other
   * child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineBottom;

  /**
   * AutoVideoPlayer, GlobalToolbar and CountdownTextView are custom view classes. The layout must
   * declare these ids with these classes or subclasses, because the generic lookup casts at the
   * assignment and would otherwise throw ClassCastException.
   */
  @NonNull
  public final AutoVideoPlayer playerView;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final CountdownTextView tvCountdown;

  @NonNull
  public final TextView tvStepHead;

  @NonNull
  public final TextView tvStepsDesc;

  @NonNull
  public final ProgressBar videoProgressView;

  /**
   * The same object as rootView; bind supplies the root, cast to ConstraintLayout, for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout viewGroupRoot;

  private GlobalVideoUfoTreatmentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTreatmentStatus, @NonNull ImageButton closeButton,
      @NonNull ImageView finishImg1, @NonNull ImageView finishImg2,
      @NonNull Guideline guidelineBottom, @NonNull AutoVideoPlayer playerView,
      @NonNull GlobalToolbar toolbar, @NonNull CountdownTextView tvCountdown,
      @NonNull TextView tvStepHead, @NonNull TextView tvStepsDesc,
      @NonNull ProgressBar videoProgressView, @NonNull ConstraintLayout viewGroupRoot) {
    this.rootView = rootView;
    this.btnTreatmentStatus = btnTreatmentStatus;
    this.closeButton = closeButton;
    this.finishImg1 = finishImg1;
    this.finishImg2 = finishImg2;
    this.guidelineBottom = guidelineBottom;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvCountdown = tvCountdown;
    this.tvStepHead = tvStepHead;
    this.tvStepsDesc = tvStepsDesc;
    this.videoProgressView = videoProgressView;
    this.viewGroupRoot = viewGroupRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalVideoUfoTreatmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalVideoUfoTreatmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view as the
    // layout's own root rather than the parent, which is what bind expects. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.global_video_ufo_treatment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalVideoUfoTreatmentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so the code after the block always knows
    // which id was being checked when the block was left.
    int id;
    // The label lets any failed lookup jump past the constructor call. For example, if player_view
    // is absent, the five lookups before it succeed, id is left at R.id.player_view, and that is
    // the id reported after the block.
    missingId: {
      id = R.id.btn_treatment_status;
      TextView btnTreatmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnTreatmentStatus == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.finish_img1;
      ImageView finishImg1 = ViewBindings.findChildViewById(rootView, id);
      if (finishImg1 == null) {
        break missingId;
      }

      id = R.id.finish_img2;
      ImageView finishImg2 = ViewBindings.findChildViewById(rootView, id);
      if (finishImg2 == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.player_view;
      AutoVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      CountdownTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvStepHead;
      TextView tvStepHead = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHead == null) {
        break missingId;
      }

      id = R.id.tvStepsDesc;
      TextView tvStepsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsDesc == null) {
        break missingId;
      }

      id = R.id.video_progress_view;
      ProgressBar videoProgressView = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressView == null) {
        break missingId;
      }

      // Cast only after all eleven child lookups have succeeded; a root of another class throws
      // ClassCastException here.
      ConstraintLayout viewGroupRoot = (ConstraintLayout) rootView;

      return new GlobalVideoUfoTreatmentFragmentBinding((ConstraintLayout) rootView,
          btnTreatmentStatus, closeButton, finishImg1, finishImg2, guidelineBottom, playerView,
          toolbar, tvCountdown, tvStepHead, tvStepsDesc, videoProgressView, viewGroupRoot);
    }
    // getResourceName supplies the readable name used in the message. The exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
