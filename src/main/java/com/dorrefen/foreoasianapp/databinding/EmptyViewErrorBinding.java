/*
 * Wraps a LinearLayout root holding an ImageView and two TextViews as typed fields. Both inflate
 * overloads end in bind, which looks up the three children in a fixed order and either builds the
 * object or throws naming the first id not found.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class EmptyViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyBtn;

  private EmptyViewErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull TextView tvEmpty, @NonNull TextView tvEmptyBtn) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.tvEmpty = tvEmpty;
    this.tvEmptyBtn = tvEmptyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a given parent only supplies layout parameters; attaching
    // happens through addView. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.empty_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it names the view that failed. If
      // img_empty is present but tv_empty is missing, the message carries tv_empty's resource name
      // and tv_empty_btn is never looked up.
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_btn;
      TextView tvEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new EmptyViewErrorBinding((LinearLayout) rootView, imgEmpty, tvEmpty, tvEmptyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
