/*
 * Binds the subscription_status_summary_layout resource to six views: description, device name,
 * plan button, plan name and status texts, plus a plan icon. inflate builds the tree and passes it
 * to bind. bind resolves the ids in a fixed order and either returns a binding whose fields are
 * all non-null or throws a NullPointerException naming the first missing id. getRoot returns the
 * root ConstraintLayout.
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

public final class SubscriptionStatusSummaryLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; it is what getRoot returns and what inflate adds to a parent on
   * request.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView deviceName;

  /**
   * planButton is bound as a TextView, so click handling is set on a TextView reference.
   */
  @NonNull
  public final TextView planButton;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView status;

  private SubscriptionStatusSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView deviceName, @NonNull TextView planButton,
      @NonNull ImageView planIcon, @NonNull TextView planName, @NonNull TextView status) {
    this.rootView = rootView;
    this.description = description;
    this.deviceName = deviceName;
    this.planButton = planButton;
    this.planIcon = planIcon;
    this.planName = planName;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionStatusSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionStatusSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own top view; attaching below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_status_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionStatusSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is description, deviceName, planButton, planIcon, planName, status. id is updated
    // before each search, so the value left at a break names the failed view. For example, if only
    // status is missing, all five earlier lookups succeed and id ends as R.id.status.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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
      // The assignment fixes the type, so a view with this id that is not an ImageView throws
      // ClassCastException instead of breaking.
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast also requires a ConstraintLayout at the
      // layout's top.
      return new SubscriptionStatusSummaryLayoutBinding((ConstraintLayout) rootView, description,
          deviceName, planButton, planIcon, planName, status);
    }
    // Uses the id left by the failed step to build a message with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
