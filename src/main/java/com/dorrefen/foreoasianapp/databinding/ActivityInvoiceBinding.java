/*
 * Binds the activity_invoice layout, a LinearLayout root that holds a FrameLayout and an included
 * top bar, into typed references. inflate builds the tree, optionally attaches it, then calls
 * bind. bind checks add_fg_invoice before topBar and wraps the top bar in TopbarBinding. It
 * returns the binding or throws, naming the first missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

@SuppressWarnings("all")
public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addFgInvoice;

  @NonNull
  public final TopbarBinding topBar;

  private ActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addFgInvoice, @NonNull TopbarBinding topBar) {
    this.rootView = rootView;
    this.addFgInvoice = addFgInvoice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the inflated root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_fg_invoice;
      FrameLayout addFgInvoice = ViewBindings.findChildViewById(rootView, id);
      if (addFgInvoice == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped in its own binding, so topBar
      // exposes the top bar's children rather than the view itself.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      return new ActivityInvoiceBinding((LinearLayout) rootView, addFgInvoice, binding_topBar);
    }
    // If add_fg_invoice is missing, topBar is never searched and the message names add_fg_invoice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
