/*
 * Holds typed references to the views of the subscription success layout: a ConstraintLayout root,
 * three TextViews and an AppResourceToolbar. Both inflate methods end in bind, which can also be
 * called on a view tree the caller already has. bind looks up each view by id and creates the
 * holder only when all four are found; otherwise it throws and names the first id it could not
 * find.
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
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar;

public final class SubscriptionSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppResourceToolbar toolbar;

  private SubscriptionSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull TextView description, @NonNull TextView title,
      @NonNull AppResourceToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, even when a parent is given, so the parent
    // only supplies layout params and the returned view is the layout's own root, which bind
    // needs; passing true here would return the parent instead.
    View root = inflater.inflate(R.layout.subscription_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view in the
    // order button, description, title, toolbar.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppResourceToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new SubscriptionSuccessFragmentBinding((ConstraintLayout) rootView, button,
          description, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
