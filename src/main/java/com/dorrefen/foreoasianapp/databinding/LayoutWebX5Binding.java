/*
 * Wraps the X5 web layout. A ConstraintLayout root holds an X5WebView inside a RelativeLayout, a
 * top-bar LinearLayout, a FreeProgressBar, and a countdown ImageView with its TextView. Both
 * inflate overloads pass the inflated root to bind. bind resolves the six child IDs in order and
 * throws on the first one that is absent. Unlike the other lookups, webLayout is taken directly
 * from the root itself.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.FreeProgressBar;
import com.dorrefen.foreoasianapp.widget.X5WebView;

public final class LayoutWebX5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountdownBg;

  @NonNull
  public final TextView tvCountdownText;

  /**
   * This field holds the same object as rootView, so both references point to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout webLayout;

  @NonNull
  public final FreeProgressBar webProgress;

  @NonNull
  public final LinearLayout webTopbar;

  @NonNull
  public final RelativeLayout webView1;

  @NonNull
  public final X5WebView x5WebView;

  private LayoutWebX5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCountdownBg,
      @NonNull TextView tvCountdownText, @NonNull ConstraintLayout webLayout,
      @NonNull FreeProgressBar webProgress, @NonNull LinearLayout webTopbar,
      @NonNull RelativeLayout webView1, @NonNull X5WebView x5WebView) {
    this.rootView = rootView;
    this.ivCountdownBg = ivCountdownBg;
    this.tvCountdownText = tvCountdownText;
    this.webLayout = webLayout;
    this.webProgress = webProgress;
    this.webTopbar = webTopbar;
    this.webView1 = webView1;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives the layout root and its cast to
    // ConstraintLayout holds.
    View root = inflater.inflate(R.layout.layout_web_x5, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebX5Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The first absent ID ends the block, so for example a layout that lacks both webProgress and
    // x5WebView reports only webProgress.
    missingId: {
      id = R.id.iv_countdown_bg;
      ImageView ivCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdownBg == null) {
        break missingId;
      }

      id = R.id.tv_countdown_text;
      TextView tvCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownText == null) {
        break missingId;
      }

      // The layout's root view is itself the web_layout container.
      ConstraintLayout webLayout = (ConstraintLayout) rootView;

      // webLayout needs no null check, because it comes from the root and not from a lookup that
      // could fail.
      id = R.id.webProgress;
      FreeProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_topbar;
      LinearLayout webTopbar = ViewBindings.findChildViewById(rootView, id);
      if (webTopbar == null) {
        break missingId;
      }

      id = R.id.webView1;
      RelativeLayout webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      X5WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as webLayout, because the root is the
      // web_layout container.
      return new LayoutWebX5Binding((ConstraintLayout) rootView, ivCountdownBg, tvCountdownText,
          webLayout, webProgress, webTopbar, webView1, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example
    // "com.dorrefen.foreoasianapp:id/x5WebView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
