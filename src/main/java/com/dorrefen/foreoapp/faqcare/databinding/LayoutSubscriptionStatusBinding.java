/*
 * Wraps the layout_subscription_status layout, a ConstraintLayout root holding one TextView,
 * subscriptionStatusTextView. inflate creates the layout and attaches it to parent only when
 * asked, and bind fetches the text view once, throwing if the layout lacks it.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;

public final class LayoutSubscriptionStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subscriptionStatusTextView;

  private LayoutSubscriptionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subscriptionStatusTextView) {
    this.rootView = rootView;
    this.subscriptionStatusTextView = subscriptionStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, since attachToRoot is false; parent, when given, only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.layout_subscription_status, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always names subscriptionStatusTextView.
      id = R.id.subscriptionStatusTextView;
      TextView subscriptionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusTextView == null) {
        break missingId;
      }

      return new LayoutSubscriptionStatusBinding((ConstraintLayout) rootView,
          subscriptionStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate methods pass it on when the text view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
