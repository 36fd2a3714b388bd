/*
 * Gives typed access to the view_about_led_indicator_fragment layout, a ConstraintLayout holding a
 * TextView and a LottieAnimationView. inflate creates the view tree and bind checks that both
 * children exist. If one is missing, bind throws NullPointerException with that id's resource
 * name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class ViewAboutLedIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LottieAnimationView lottieView;

  private ViewAboutLedIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelView, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAboutLedIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAboutLedIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout attributes. The explicit
    // addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.view_about_led_indicator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAboutLedIndicatorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. Control never
    // falls off its end, because the last statement returns.
    missingId: {
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even when
      // both children were found.
      return new ViewAboutLedIndicatorFragmentBinding((ConstraintLayout) rootView, labelView,
          lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
