/*
 * Binds the home_skin_care_activity_recy_item_head layout. inflate builds the tree, and bind finds
 * its single text view and stores it with the LinearLayout root in an immutable holder.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class HomeSkinCareActivityRecyItemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMfjhHeadRight;

  private HomeSkinCareActivityRecyItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMfjhHeadRight) {
    this.rootView = rootView;
    this.tvMfjhHeadRight = tvMfjhHeadRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSkinCareActivityRecyItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSkinCareActivityRecyItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the argument. Attaching is done by addView below, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.home_skin_care_activity_recy_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSkinCareActivityRecyItemHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, a failed lookup here is the only path to the exception below.
      id = R.id.tv_mfjh_head_right;
      TextView tvMfjhHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMfjhHeadRight == null) {
        break missingId;
      }

      // The root cast is checked only after the child is found, so a wrong root type shows up here
      // as ClassCastException.
      return new HomeSkinCareActivityRecyItemHeadBinding((LinearLayout) rootView, tvMfjhHeadRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
