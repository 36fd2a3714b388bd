/*
 * Binds the ufo_wake_up_guide_layout layout, a ConstraintLayout root with two required children: a
 * TextView, gotItView, and a LinearLayout, guideView. Both inflate overloads pass the inflated
 * root to bind. bind finds each id in order and either returns the binding or throws a
 * NullPointerException naming the first missing view.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class UfoWakeUpGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gotItView;

  @NonNull
  public final LinearLayout guideView;

  /**
   * Private; bind reaches this only after both views were found, so neither field can be null.
   */
  private UfoWakeUpGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gotItView, @NonNull LinearLayout guideView) {
    this.rootView = rootView;
    this.gotItView = gotItView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UfoWakeUpGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UfoWakeUpGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The view is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ufo_wake_up_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UfoWakeUpGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks with id still holding that view's id. If gotItView is absent,
    // guideView is never searched for and the message names R.id.gotItView.
    missingId: {
      id = R.id.gotItView;
      TextView gotItView = ViewBindings.findChildViewById(rootView, id);
      if (gotItView == null) {
        break missingId;
      }

      id = R.id.guideView;
      LinearLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other class throws ClassCastException here.
      return new UfoWakeUpGuideLayoutBinding((ConstraintLayout) rootView, gotItView, guideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
