/*
 * Binds the mall survey dialog layout, giving typed access to a button, a delete image, a content
 * container and one text view. Inflation goes through bind, which checks the four ids in order and
 * either returns a complete binding or throws with the name of the first missing view. The root is
 * kept privately and returned by getRoot.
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

public final class LayoutMallSurveyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitCharmBtn;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so instances exist only through bind, which guarantees all four views are non-null.
   */
  private LayoutMallSurveyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button commitCharmBtn, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlContent, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.commitCharmBtn = commitCharmBtn;
    this.ivDelete = ivDelete;
    this.rlContent = rlContent;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallSurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallSurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as this layout's top view; the parent only
    // supplies layout params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.layout_mall_survey_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallSurveyDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // tv_1 is checked last, so it is reported only when the three earlier ids all resolve; for
    // example, a layout lacking both iv_delete and tv_1 reports iv_delete.
    missingId: {
      id = R.id.commit_charm_btn;
      Button commitCharmBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitCharmBtn == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new LayoutMallSurveyDialogBinding((LinearLayout) rootView, commitCharmBtn, ivDelete,
          rlContent, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
