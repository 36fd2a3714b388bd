/*
 * Binds the views of the quiz-submitted layout: a ConstraintLayout root holding a Lottie animation
 * and a TextView used as the return button. Both inflate overloads end in bind, which looks up
 * each child by id and builds the binding only when every one is found. getRoot hands back the
 * root for the caller to show.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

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
import com.dorrefen.foreoasianapp.appresourcelib.R;

public final class BeautyQuizSubmitSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView completedAnimation;

  @NonNull
  public final TextView returnButton;

  private BeautyQuizSubmitSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView completedAnimation, @NonNull TextView returnButton) {
    this.rootView = rootView;
    this.completedAnimation = completedAnimation;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyQuizSubmitSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyQuizSubmitSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so bind always receives the inflated root rather than the parent. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.beauty_quiz_submit_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyQuizSubmitSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports the first child
    // that was missing.
    missingId: {
      id = R.id.completedAnimation;
      LottieAnimationView completedAnimation = ViewBindings.findChildViewById(rootView, id);
      if (completedAnimation == null) {
        break missingId;
      }

      id = R.id.returnButton;
      TextView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type fails this cast.
      return new BeautyQuizSubmitSuccessLayoutBinding((ConstraintLayout) rootView,
          completedAnimation, returnButton);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
