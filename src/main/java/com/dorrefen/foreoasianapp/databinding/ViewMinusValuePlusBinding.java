/*
 * Binds the view_minus_value_plus layout: a ConstraintLayout root with a minus ImageButton, a plus
 * ImageButton, a plain View and an AppCompatTextView value. inflate inflates the layout and hands
 * its root to bind. bind resolves the four children in declaration order and either returns an
 * instance holding them all or throws NullPointerException naming the first id it could not find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ViewMinusValuePlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton viewActionMinus;

  @NonNull
  public final ImageButton viewActionPlus;

  /**
   * Typed as a plain View, so its lookup accepts a widget of any class under that id.
   */
  @NonNull
  public final View viewSize;

  @NonNull
  public final AppCompatTextView viewTextValue;

  private ViewMinusValuePlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton viewActionMinus, @NonNull ImageButton viewActionPlus,
      @NonNull View viewSize, @NonNull AppCompatTextView viewTextValue) {
    this.rootView = rootView;
    this.viewActionMinus = viewActionMinus;
    this.viewActionPlus = viewActionPlus;
    this.viewSize = viewSize;
    this.viewTextValue = viewTextValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinusValuePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMinusValuePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that root, not parent, comes back to be bound.
    View root = inflater.inflate(R.layout.view_minus_value_plus, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMinusValuePlusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // For example, if view_action_plus and view_text_value are both missing, id is
      // R.id.view_action_plus when the break fires, so only that name appears in the message.
      id = R.id.view_action_minus;
      ImageButton viewActionMinus = ViewBindings.findChildViewById(rootView, id);
      if (viewActionMinus == null) {
        break missingId;
      }

      id = R.id.view_action_plus;
      ImageButton viewActionPlus = ViewBindings.findChildViewById(rootView, id);
      if (viewActionPlus == null) {
        break missingId;
      }

      id = R.id.view_size;
      View viewSize = ViewBindings.findChildViewById(rootView, id);
      if (viewSize == null) {
        break missingId;
      }

      id = R.id.view_text_value;
      // Any view under this id that is not an AppCompatTextView throws ClassCastException here
      // rather than returning null.
      AppCompatTextView viewTextValue = ViewBindings.findChildViewById(rootView, id);
      if (viewTextValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewMinusValuePlusBinding((ConstraintLayout) rootView, viewActionMinus,
          viewActionPlus, viewSize, viewTextValue);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
