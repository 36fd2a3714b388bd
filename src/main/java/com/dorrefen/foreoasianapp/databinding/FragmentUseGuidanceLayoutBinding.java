/*
 * View binding for fragment_use_guidance_layout: two radio buttons, their RadioGroup, a
 * RecyclerView and a SmartRefreshLayout under a LinearLayout root. inflate builds the layout
 * detached, adds it to the parent only when attachToParent is true, and hands it to bind. bind
 * either returns a holder with all five views set or throws, so the non-null fields hold no nulls
 * once an instance exists.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUseGuidanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentUseGuidanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioGroup rbGroup,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rbGroup = rbGroup;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentUseGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseGuidanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_use_guidance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseGuidanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. Its name goes into the
    // message, e.g. "Missing required view with ID: com.dorrefen.foreoasianapp:id/rb_1".
    missingId: {
      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_group;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentUseGuidanceLayoutBinding((LinearLayout) rootView, rb1, rb2, rbGroup,
          recyclerview, refreshLayout);
    }
    // Reached only through break; id is the first of the five lookups that returned null, and
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
