/*
 * Holds typed references to the views of the subscription summary layout: eleven TextViews plus
 * deviceSnLayout and nextBillingDateLayout, under a ConstraintLayout root. Both inflate methods
 * inflate subscription_summary_layout and pass its root to bind, and bind can also be called
 * directly on an existing tree. bind resolves all thirteen ids in field order and creates the
 * holder only when every one resolves, so no field of a holder is ever null.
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

public final class SubscriptionSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView createDateName;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final ConstraintLayout deviceSnLayout;

  @NonNull
  public final TextView deviceSnName;

  @NonNull
  public final TextView nextBillingDate;

  @NonNull
  public final ConstraintLayout nextBillingDateLayout;

  @NonNull
  public final TextView nextBillingDateName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceName;

  @NonNull
  public final TextView subscriptionId;

  @NonNull
  public final TextView subscriptionIdCopy;

  @NonNull
  public final TextView subscriptionIdName;

  private SubscriptionSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createDate, @NonNull TextView createDateName, @NonNull TextView deviceSn,
      @NonNull ConstraintLayout deviceSnLayout, @NonNull TextView deviceSnName,
      @NonNull TextView nextBillingDate, @NonNull ConstraintLayout nextBillingDateLayout,
      @NonNull TextView nextBillingDateName, @NonNull TextView price, @NonNull TextView priceName,
      @NonNull TextView subscriptionId, @NonNull TextView subscriptionIdCopy,
      @NonNull TextView subscriptionIdName) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.createDateName = createDateName;
    this.deviceSn = deviceSn;
    this.deviceSnLayout = deviceSnLayout;
    this.deviceSnName = deviceSnName;
    this.nextBillingDate = nextBillingDate;
    this.nextBillingDateLayout = nextBillingDateLayout;
    this.nextBillingDateName = nextBillingDateName;
    this.price = price;
    this.priceName = priceName;
    this.subscriptionId = subscriptionId;
    this.subscriptionIdCopy = subscriptionIdCopy;
    this.subscriptionIdName = subscriptionIdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view on every call, the one that was handed to bind.
    return rootView;
  }

  @NonNull
  public static SubscriptionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than the parent;
    // attaching is done separately below, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.subscription_summary_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, since addView is
    // called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if priceName is absent, createDate through price are found, id is R.id.priceName at
    // the break, the exception names priceName, and the views after it are never looked up.
    missingId: {
      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.createDateName;
      TextView createDateName = ViewBindings.findChildViewById(rootView, id);
      if (createDateName == null) {
        break missingId;
      }

      id = R.id.deviceSn;
      TextView deviceSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.deviceSnLayout;
      ConstraintLayout deviceSnLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnLayout == null) {
        break missingId;
      }

      id = R.id.deviceSnName;
      TextView deviceSnName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnName == null) {
        break missingId;
      }

      id = R.id.nextBillingDate;
      TextView nextBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingDate == null) {
        break missingId;
      }

      id = R.id.nextBillingDateLayout;
      ConstraintLayout nextBillingDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingDateLayout == null) {
        break missingId;
      }

      id = R.id.nextBillingDateName;
      TextView nextBillingDateName = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingDateName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceName;
      TextView priceName = ViewBindings.findChildViewById(rootView, id);
      if (priceName == null) {
        break missingId;
      }

      id = R.id.subscriptionId;
      TextView subscriptionId = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionId == null) {
        break missingId;
      }

      id = R.id.subscriptionIdCopy;
      TextView subscriptionIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIdCopy == null) {
        break missingId;
      }

      id = R.id.subscriptionIdName;
      TextView subscriptionIdName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIdName == null) {
        break missingId;
      }

      return new SubscriptionSummaryLayoutBinding((ConstraintLayout) rootView, createDate,
          createDateName, deviceSn, deviceSnLayout, deviceSnName, nextBillingDate,
          nextBillingDateLayout, nextBillingDateName, price, priceName, subscriptionId,
          subscriptionIdCopy, subscriptionIdName);
    }
    // getResourceName gives the full name, in the form package:id/name, so the message says which
    // view the layout lacks instead of letting a null reach a @NonNull field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
