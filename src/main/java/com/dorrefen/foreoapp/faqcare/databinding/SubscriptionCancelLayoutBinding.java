/*
 * Binds the subscription_cancel_layout resource to four views: a device name text, a plan button
 * text, a plan icon and a plan name text. inflate creates the tree and defers to bind, which
 * resolves the ids in a fixed order. It then either wraps them with the root ConstraintLayout in a
 * new binding or throws naming the first missing id.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;

public final class SubscriptionCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  /**
   * planButton is bound as a TextView, so whatever click handling it gets is set on a TextView
   * reference.
   */
  @NonNull
  public final TextView planButton;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView planName;

  private SubscriptionCancelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceName, @NonNull TextView planButton, @NonNull ImageView planIcon,
      @NonNull TextView planName) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.planButton = planButton;
    this.planIcon = planIcon;
    this.planName = planName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is always the layout's top view; adding it to
    // parent is done here by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.subscription_cancel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCancelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run deviceName, planButton, planIcon, planName. Since id is set before each lookup, a
    // missing planIcon leaves id as R.id.planIcon and planName is never searched.
    missingId: {
      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.planButton;
      TextView planButton = ViewBindings.findChildViewById(rootView, id);
      if (planButton == null) {
        break missingId;
      }

      id = R.id.planIcon;
      // The result is typed by the assignment, so a view with this id that is not an ImageView
      // throws ClassCastException instead of being treated as missing.
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element in this layout.
      return new SubscriptionCancelLayoutBinding((ConstraintLayout) rootView, deviceName,
          planButton, planIcon, planName);
    }
    // Reports the full resource name of the id that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
