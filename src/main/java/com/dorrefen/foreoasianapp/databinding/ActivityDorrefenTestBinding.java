/*
 * Wraps the activity_dorrefen_test layout in a ViewBinding: inflate builds the view tree from the
 * layout resource and passes its root to bind, which looks up each child by ID in a fixed order
 * and keeps them in final fields. The included top bar becomes a nested TopbarBinding instead of a
 * plain view. The root must be a ScrollView, and the first child that cannot be found stops
 * binding with a NullPointerException naming its resource.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;

/**
 * Holds typed references to the views of activity_dorrefen_test. Every field is required, so an
 * instance exists only when all seven views were found under the root.
 */
public final class ActivityDorrefenTestBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot; bind casts it to ScrollView once
   * every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountdownView countdownTv;

  @NonNull
  public final EditText etInputUrl;

  @NonNull
  public final EditText etQuality;

  @NonNull
  public final EditText etQualityStatus;

  @NonNull
  public final EditText etUrl;

  /**
   * A nested binding rather than a View: bind wraps the view found at R.id.topBar with
   * TopbarBinding.bind, so the top bar's own views are reached through this object.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final Button tvTestClick8;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityDorrefenTestBinding(@NonNull ScrollView rootView, @NonNull CountdownView countdownTv,
      @NonNull EditText etInputUrl, @NonNull EditText etQuality, @NonNull EditText etQualityStatus,
      @NonNull EditText etUrl, @NonNull TopbarBinding topBar, @NonNull Button tvTestClick8) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
    this.etInputUrl = etInputUrl;
    this.etQuality = etQuality;
    this.etQualityStatus = etQualityStatus;
    this.etUrl = etUrl;
    this.topBar = topBar;
    this.tvTestClick8 = tvTestClick8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorrefenTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflater has no container to build the root's layout params
    // for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorrefenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params suited to it, and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_dorrefen_test, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorrefenTestBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view in lookup order; e.g. with both et_quality and
    // et_url absent, et_quality is the one reported.
    missingId: {
      id = R.id.countdown_tv;
      CountdownView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.et_input_url;
      EditText etInputUrl = ViewBindings.findChildViewById(rootView, id);
      if (etInputUrl == null) {
        break missingId;
      }

      id = R.id.et_quality;
      EditText etQuality = ViewBindings.findChildViewById(rootView, id);
      if (etQuality == null) {
        break missingId;
      }

      id = R.id.et_quality_status;
      EditText etQualityStatus = ViewBindings.findChildViewById(rootView, id);
      if (etQualityStatus == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.tv_testClick8;
      Button tvTestClick8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestClick8 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView; it is reached only
      // after all lookups have succeeded.
      return new ActivityDorrefenTestBinding((ScrollView) rootView, countdownTv, etInputUrl, etQuality,
          etQualityStatus, etUrl, binding_topBar, tvTestClick8);
    }
    // Gives the full resource name, e.g. "com.dorrefen.foreoasianapp:id/et_url" when et_url is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
