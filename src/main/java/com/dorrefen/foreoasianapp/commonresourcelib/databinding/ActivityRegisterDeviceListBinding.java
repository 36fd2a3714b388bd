/*
 * Binds the activity_register_device_list layout to typed fields. inflate creates the view tree
 * and hands it to bind, which finds the customer-service icon, the tab list and the toolbar by id.
 * The root view doubles as clRoot, so it must itself be a ConstraintLayout. bind throws as soon as
 * one required child is missing, naming that child's resource id, and returns a binding only when
 * all three are found.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView;

public final class ActivityRegisterDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind uses the root itself rather than looking up a
   * child for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final TabListView tbListView;

  @NonNull
  public final GlobalToolbar toolbar;

  private ActivityRegisterDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCustomerService,
      @NonNull TabListView tbListView, @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCustomerService = ivCustomerService;
    this.tbListView = tbListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout_* attributes
    // against, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false keeps
    // the view detached so that attaching is handled below. attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_register_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any child lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.tb_list_view;
      TabListView tbListView = ViewBindings.findChildViewById(rootView, id);
      if (tbListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRegisterDeviceListBinding((ConstraintLayout) rootView, clRoot,
          ivCustomerService, tbListView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
