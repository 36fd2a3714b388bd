/*
 * Binds the point-exchange guide dialog layout: a RelativeLayout root with four required children.
 * Both inflate overloads inflate the layout detached and pass the result to bind. bind looks up
 * the children in order and either builds the binding or throws a NullPointerException naming the
 * first missing ID. Because of that check, all four public fields are non-null on any instance.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutPointExchangeGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDesc;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  private LayoutPointExchangeGuideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDesc, @NonNull ImageView ivCancel, @NonNull TextView tvGuide,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvDesc = cvDesc;
    this.ivCancel = ivCancel;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointExchangeGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from;
    // use the three-argument form when the root's size attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointExchangeGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so inflate returns the layout root, which bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.layout_point_exchange_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointExchangeGuideDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with cv_desc and tv_guide both absent, id still holds
      // R.id.cv_desc when the block exits, so the message names cv_desc.
      id = R.id.cv_desc;
      CardView cvDesc = ViewBindings.findChildViewById(rootView, id);
      if (cvDesc == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPointExchangeGuideDialogBinding((RelativeLayout) rootView, cvDesc, ivCancel,
          tvGuide, tvTitle);
    }
    // Reached only through a break, so id is always the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
