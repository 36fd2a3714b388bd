/*
 * Binds faq400_advance_microcurrent_layout. It exposes the description and subtitle text views, a
 * TitleTryView, a LowHighButtonView called intensity with its divider view, and the pattentLayout
 * linear layout. bind resolves all six children in declaration order and builds the instance only
 * when every one is present, then casts the root to ConstraintLayout. The inflate methods are thin
 * front ends that delegate to bind.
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;

public final class Faq400AdvanceMicrocurrentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final LowHighButtonView intensity;

  /**
   * Typed as plain View, so any view class carrying this ID in the layout is accepted.
   */
  @NonNull
  public final View intensityDivider;

  @NonNull
  public final LinearLayout pattentLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TitleTryView titleView;

  private Faq400AdvanceMicrocurrentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull LowHighButtonView intensity,
      @NonNull View intensityDivider, @NonNull LinearLayout pattentLayout,
      @NonNull TextView subtitleView, @NonNull TitleTryView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.intensity = intensity;
    this.intensityDivider = intensityDivider;
    this.pattentLayout = pattentLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Faq400AdvanceMicrocurrentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params to apply, and nothing is attached; the
    // caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Faq400AdvanceMicrocurrentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq400_advance_microcurrent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Faq400AdvanceMicrocurrentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.intensity;
      LowHighButtonView intensity = ViewBindings.findChildViewById(rootView, id);
      if (intensity == null) {
        break missingId;
      }

      id = R.id.intensityDivider;
      View intensityDivider = ViewBindings.findChildViewById(rootView, id);
      if (intensityDivider == null) {
        break missingId;
      }

      id = R.id.pattentLayout;
      LinearLayout pattentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pattentLayout == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleTryView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six children are found. A root of another
      // type therefore fails with ClassCastException, not with the missing-view message.
      return new Faq400AdvanceMicrocurrentLayoutBinding((ConstraintLayout) rootView,
          descriptionView, intensity, intensityDivider, pattentLayout, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
