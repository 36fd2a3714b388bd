/*
 * Typed view holder for the item layout. The inflate overloads build the layout, optionally add it
 * to a parent, and pass the root to bind. bind casts the root to RelativeLayout and looks up the
 * child TextView by id, throwing NullPointerException with the id's resource name when that child
 * is absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvItem;

  @NonNull
  public final TextView textView;

  private ItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvItem,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching happens separately below; passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The root itself serves as cvItem, so cvItem and getRoot() return the same object; a root
    // that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout cvItem = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemBinding((RelativeLayout) rootView, cvItem, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
