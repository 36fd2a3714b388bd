/*
 * Binds the subscription_billing_information_layout resource to a card icon, card text, an expiry
 * date text, an update text and an inner ConstraintLayout with id root. inflate creates the view
 * tree and passes it to bind. bind finds the five views by id in a fixed order, then either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
 * getRoot returns the top view of the inflated layout.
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

public final class SubscriptionBillingInformationLayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; this is what getRoot returns and what inflate may add to
   * a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView expireDate;

  /**
   * A child ConstraintLayout whose id is R.id.root, separate from rootView; use getRoot() for the
   * top view and this field for that inner container.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView updateButton;

  private SubscriptionBillingInformationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardIcon, @NonNull TextView cardText, @NonNull TextView expireDate,
      @NonNull ConstraintLayout root, @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
    this.expireDate = expireDate;
    this.root = root;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBillingInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBillingInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the local root is the top inflated view, not the root field; because attachToRoot is
    // false, attaching happens below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.subscription_billing_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBillingInformationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: cardIcon, cardText, expireDate, root, updateButton. Each assignment to id
    // comes first, so a break leaves id at the failing view. For example, a layout with all but
    // expireDate and updateButton stops at expireDate and reports only that id.
    missingId: {
      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.root;
      // This lookup searches under rootView for the id R.id.root; a ConstraintLayout that carries
      // this id is required.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Only reachable when all five lookups found a view, so the constructed binding has no null
      // fields.
      return new SubscriptionBillingInformationLayoutBinding((ConstraintLayout) rootView, cardIcon,
          cardText, expireDate, root, updateButton);
    }
    // Builds the exception text from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
