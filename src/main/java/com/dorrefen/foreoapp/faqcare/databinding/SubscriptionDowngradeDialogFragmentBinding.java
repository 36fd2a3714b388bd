/*
 * Binds the subscription_downgrade_dialog_fragment resource to typed references: cancel and
 * confirm texts, a plan icon, plan name and price texts, a list, a title and a subtitle. inflate
 * builds the tree and calls bind. bind resolves eight ids in a fixed order, building the binding
 * only when all are present and otherwise throwing with the first missing id's name. The root
 * ConstraintLayout is reached through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;

/**
 * Each field is final and non-null once constructed, so callers can use them without null checks
 * for as long as they hold the binding.
 */
public final class SubscriptionDowngradeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancel and confirm are bound as TextViews, not buttons, so handlers are attached through the
   * TextView type.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planPrice;

  /**
   * The list view is only looked up here; its adapter and layout manager are not set by this
   * binding and must be assigned by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SubscriptionDowngradeDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull ImageView planIcon,
      @NonNull TextView planName, @NonNull TextView planPrice, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.planIcon = planIcon;
    this.planName = planName;
    this.planPrice = planPrice;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDowngradeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; attaching getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDowngradeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while attachToRoot
    // false keeps the return value the layout's own top view. attachToParent true then adds it
    // manually and requires parent to be non-null.
    View root = inflater.inflate(R.layout.subscription_downgrade_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDowngradeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel, confirm, planIcon, planName, planPrice, recyclerView, subtitle,
    // title. A break stops the sequence, so only the first missing id is reported. For example, a
    // layout with no planPrice and no title reports R.id.planPrice.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planPrice;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The requested type comes from the assignment, so the view with this id must be a
      // RecyclerView or a subclass, or a ClassCastException is thrown here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach this line; the cast also requires a ConstraintLayout
      // at the top of the layout.
      return new SubscriptionDowngradeDialogFragmentBinding((ConstraintLayout) rootView, cancel,
          confirm, planIcon, planName, planPrice, recyclerView, subtitle, title);
    }
    // Turns the remaining id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
