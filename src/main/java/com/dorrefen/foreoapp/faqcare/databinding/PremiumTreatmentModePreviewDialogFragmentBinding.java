/*
 * Binds the premium_treatment_mode_preview_dialog_fragment resource to typed references for a
 * close icon, a title, a tab strip, a pager, a bottom container and a subscribe button. The flow
 * matches the other bindings: inflate creates the tree, bind resolves six ids in a fixed order and
 * either builds the object or throws naming the first missing id. The root ConstraintLayout is
 * kept private and exposed only through getRoot.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrefen.foreoapp.faqcare.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one final reference per bound view, all set once in the constructor and never reassigned,
 * so a single instance belongs to one inflated tree.
 */
public final class PremiumTreatmentModePreviewDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomGroup is a nested ConstraintLayout found by id, distinct from the private rootView
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout bottomGroup;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton subscribeButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager2;

  private PremiumTreatmentModePreviewDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomGroup, @NonNull ImageView close,
      @NonNull AppCompatButton subscribeButton, @NonNull TabLayout tabLayout,
      @NonNull TextView title, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.close = close;
    this.subscribeButton = subscribeButton;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumTreatmentModePreviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with null parent and attachToParent false; the result must
    // be attached by the caller, for instance by returning getRoot() from a fragment's view
    // creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumTreatmentModePreviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, since attachToRoot is fixed at
    // false; the same view is then added to parent only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_treatment_mode_preview_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumTreatmentModePreviewDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: bottomGroup, close, subscribeButton, tabLayout, title,
    // viewPager2. The first null ends the block with id still set to that view's id. For example,
    // a layout lacking only tabLayout reports R.id.tabLayout even if title is also missing,
    // because later lookups never run.
    missingId: {
      id = R.id.bottomGroup;
      ConstraintLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      // The lookup result is cast to the declared type on assignment, so a view with this id that
      // is not an AppCompatButton throws ClassCastException rather than breaking out.
      AppCompatButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field handed to the constructor is
      // non-null.
      return new PremiumTreatmentModePreviewDialogFragmentBinding((ConstraintLayout) rootView,
          bottomGroup, close, subscribeButton, tabLayout, title, viewPager2);
    }
    // Runs only after a break; the exception carries the full resource name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
