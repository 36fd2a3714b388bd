/*
 * Wraps the OTA dialog layout so callers reach its seven child views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which resolves each child id in
 * a fixed order and builds the binding only when every lookup succeeds; otherwise it throws naming
 * the first id it could not find. The instance keeps no other state, and getRoot always returns
 * the view that bind received.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyScrollView;

public final class LayoutLuna3ActivtyOtaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitOtaBtn;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final MyScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Private, so bind is the only creator; since bind passes only non-null views, every public
   * field stays non-null for the life of the binding.
   */
  private LayoutLuna3ActivtyOtaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button commitOtaBtn, @NonNull ImageView ivDelete, @NonNull RelativeLayout rlCenter,
      @NonNull TextView skipTv, @NonNull MyScrollView svContent, @NonNull TextView tvContent,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.commitOtaBtn = commitOtaBtn;
    this.ivDelete = ivDelete;
    this.rlCenter = rlCenter;
    this.skipTv = skipTv;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuna3ActivtyOtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given parent layout params; the
    // caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuna3ActivtyOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root, not the parent, and bind searches the right tree; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_luna3_activty_ota_dialog, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuna3ActivtyOtaDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup jumps past the return to the throw below while id still holds the id that
    // failed; for example, if only rl_center is absent, the two earlier lookups succeed and the
    // message names rl_center.
    missingId: {
      id = R.id.commit_ota_btn;
      Button commitOtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitOtaBtn == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.sv_content;
      MyScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutLuna3ActivtyOtaDialogBinding((LinearLayout) rootView, commitOtaBtn, ivDelete,
          rlCenter, skipTv, svContent, tvContent, tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
