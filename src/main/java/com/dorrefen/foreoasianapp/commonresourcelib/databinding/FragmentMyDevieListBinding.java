/*
 * Wraps the device list screen layout, a ConstraintLayout root holding two image views, a tab list
 * and a toolbar, in final typed fields. An inflate overload builds the layout and calls bind, or
 * bind is called on an existing tree. bind checks the four child ids in a fixed order and builds
 * the instance only when every one was found.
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

public final class FragmentMyDevieListBinding implements ViewBinding {
  /**
   * Same object as the public clRoot field; bind passes the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivReminderList;

  @NonNull
  public final TabListView tbListView;

  @NonNull
  public final GlobalToolbar toolbar;

  private FragmentMyDevieListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivReminderList, @NonNull TabListView tbListView,
      @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCustomerService = ivCustomerService;
    this.ivReminderList = ivReminderList;
    this.tbListView = tbListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDevieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDevieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens on the next line, and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_devie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDevieListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out with id still holding the id that failed, so only the first missing
    // view is reported, even if several are absent.
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_reminder_list;
      ImageView ivReminderList = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderList == null) {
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

      return new FragmentMyDevieListBinding((ConstraintLayout) rootView, clRoot, ivCustomerService,
          ivReminderList, tbListView, toolbar);
    }
    // Resolves that id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
