/*
 * Wraps the issa4_usage_fragment layout. Its four required children are a RecyclerView, a bar
 * chart, a reset-settings layout held as sync, and a toolbar. inflate creates the tree and passes
 * its root to bind, which looks up each child and builds the holder only if all four exist.
 * Otherwise it throws with the missing id's name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.barchart.UsageBarChart;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout;

public final class Issa4UsageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, final and non-null once constructed, because bind rejects any
   * absent child first.
   */
  @NonNull
  public final RecyclerView activitiesRecyclerView;

  @NonNull
  public final UsageBarChart barChart;

  /**
   * The field name sync differs from its type ResetFactorySettingsLayout. The view under R.id.sync
   * must be that class, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ResetFactorySettingsLayout sync;

  @NonNull
  public final GlobalToolbar toolbar;

  /**
   * Only bind reaches this private constructor, so its arguments have already passed the null
   * checks.
   */
  private Issa4UsageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activitiesRecyclerView, @NonNull UsageBarChart barChart,
      @NonNull ResetFactorySettingsLayout sync, @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.activitiesRecyclerView = activitiesRecyclerView;
    this.barChart = barChart;
    this.sync = sync;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4UsageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4UsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own root is returned. When a parent is
    // given, it only shapes the layout params.
    View root = inflater.inflate(R.layout.issa4_usage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4UsageFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup being tried, so it names the first missing child after a break.
    int id;
    missingId: {
      // Order matters for error reporting: if barChart and toolbar are both absent, the message
      // names barChart, the second lookup.
      id = R.id.activitiesRecyclerView;
      RecyclerView activitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.barChart;
      UsageBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.sync;
      ResetFactorySettingsLayout sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root class throws
      // ClassCastException at this point.
      return new Issa4UsageFragmentBinding((ConstraintLayout) rootView, activitiesRecyclerView,
          barChart, sync, toolbar);
    }
    // getResourceName gives a readable package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
