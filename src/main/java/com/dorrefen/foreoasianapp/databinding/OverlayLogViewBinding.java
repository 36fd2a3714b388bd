/*
 * Gives typed access to the log overlay: a ConstraintLayout root holding a header, scroll view,
 * log text and four image buttons. bind looks up all seven children by id in a fixed order and
 * throws on the first one missing, naming it by resource name. The root is cast to
 * ConstraintLayout only after every lookup succeeds. inflate creates the view tree and then hands
 * it to bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * The log view
 */
public final class OverlayLogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Empty the log
   */
  @NonNull
  public final ImageView clear;

  /**
   * Close logging
   */
  @NonNull
  public final ImageView close;

  /**
   * The header
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ScrollView scroView;

  @NonNull
  public final ImageView toBottom;

  @NonNull
  public final ImageView touchBtn;

  /**
   * Log information
   */
  @NonNull
  public final TextView tvLog;

  private OverlayLogViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull ImageView close, @NonNull RelativeLayout header, @NonNull ScrollView scroView,
      @NonNull ImageView toBottom, @NonNull ImageView touchBtn, @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.clear = clear;
    this.close = close;
    this.header = header;
    this.scroView = scroView;
    this.toBottom = toBottom;
    this.touchBtn = touchBtn;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay_log_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLogViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break leaves the first missing child's id for the error
    // message.
    missingId: {
      id = R.id.clear;
      // findChildViewById casts to the declared type, so a view with a matching id but the wrong
      // class throws ClassCastException instead of breaking out.
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The scroll view's id and field keep the spelling scroView.
      id = R.id.scroView;
      ScrollView scroView = ViewBindings.findChildViewById(rootView, id);
      if (scroView == null) {
        break missingId;
      }

      id = R.id.to_bottom;
      ImageView toBottom = ViewBindings.findChildViewById(rootView, id);
      if (toBottom == null) {
        break missingId;
      }

      id = R.id.touch_btn;
      ImageView touchBtn = ViewBindings.findChildViewById(rootView, id);
      if (touchBtn == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      // This is reached only when all seven children were found.
      return new OverlayLogViewBinding((ConstraintLayout) rootView, clear, close, header, scroView,
          toBottom, touchBtn, tvLog);
    }
    // The exception names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
