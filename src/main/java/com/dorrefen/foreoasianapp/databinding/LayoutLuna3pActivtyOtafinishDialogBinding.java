/*
 * Binds the OTA-finish dialog layout, exposing its five required child views as typed final
 * fields. Callers either inflate the layout or hand an existing root to bind. bind looks up each
 * id in turn and returns a binding only when all five are found; the first absent one ends the
 * search with an exception naming it.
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

public final class LayoutLuna3pActivtyOtafinishDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitFinishBtn;

  @NonNull
  public final ImageView finishByOtaImg;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final MyScrollView svContent;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Only bind calls this, after every view has passed its null check, so no field can be null.
   */
  private LayoutLuna3pActivtyOtafinishDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button commitFinishBtn, @NonNull ImageView finishByOtaImg,
      @NonNull RelativeLayout rlCenter, @NonNull MyScrollView svContent,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.commitFinishBtn = commitFinishBtn;
    this.finishByOtaImg = finishByOtaImg;
    this.rlCenter = rlCenter;
    this.svContent = svContent;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuna3pActivtyOtafinishDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuna3pActivtyOtafinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; this keeps root
    // equal to the layout's top view for bind.
    View root = inflater.inflate(R.layout.layout_luna3p_activty_otafinish_dialog, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuna3pActivtyOtafinishDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported: if finish_by_ota_img and sv_content are both
    // missing, commit_finish_btn is found first, the search stops at finish_by_ota_img, and only
    // that name appears in the message.
    missingId: {
      id = R.id.commit_finish_btn;
      Button commitFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitFinishBtn == null) {
        break missingId;
      }

      id = R.id.finish_by_ota_img;
      ImageView finishByOtaImg = ViewBindings.findChildViewById(rootView, id);
      if (finishByOtaImg == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.sv_content;
      MyScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException after the
      // lookups succeed.
      return new LayoutLuna3pActivtyOtafinishDialogBinding((LinearLayout) rootView, commitFinishBtn,
          finishByOtaImg, rlCenter, svContent, tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
