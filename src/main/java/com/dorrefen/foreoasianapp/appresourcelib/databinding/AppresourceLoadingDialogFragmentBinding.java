/*
 * Binds the loading dialog layout, a ConstraintLayout root holding one required
 * LottieAnimationView, so callers reach the animation view without lookups. inflate inflates the
 * layout and passes the root to bind, which throws if the animation view is absent.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrefen.foreoasianapp.appresourcelib.R;

public final class AppresourceLoadingDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private AppresourceLoadingDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppresourceLoadingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set, the root is added to parent after inflating; parent then has to be
   * non-null.
   */
  @NonNull
  public static AppresourceLoadingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appresource_loading_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is required: if lottieAnimationView is absent the break skips the constructor
   * and the exception below names its resource; if present, the root is cast to ConstraintLayout,
   * which throws for any other root type.
   */
  @NonNull
  public static AppresourceLoadingDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new AppresourceLoadingDialogFragmentBinding((ConstraintLayout) rootView,
          lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
