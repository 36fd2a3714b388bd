/*
 * Wraps the topbar layout's view tree so callers reach its three MyRadioButton controls, two
 * images, two text views and the bar itself through typed final fields instead of repeated
 * lookups. Both inflate overloads create the tree from R.layout.topbar and end in bind. bind is
 * also the entry point for a tree inflated some other way. bind resolves every child id before
 * constructing, so an instance exists only when all of them were found; otherwise it throws,
 * naming the id that failed.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;

public final class TopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRadioButton btnTopLeft;

  @NonNull
  public final MyRadioButton btnTopRight;

  @NonNull
  public final MyRadioButton btnTopSeccondRight;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivTopImageTitle;

  @NonNull
  public final TextView rightTextView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvTopTextTitle;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private TopbarBinding(@NonNull RelativeLayout rootView, @NonNull MyRadioButton btnTopLeft,
      @NonNull MyRadioButton btnTopRight, @NonNull MyRadioButton btnTopSeccondRight,
      @NonNull ImageView ivLeftImage, @NonNull ImageView ivTopImageTitle,
      @NonNull TextView rightTextView, @NonNull RelativeLayout topBar,
      @NonNull TextView tvTopTextTitle) {
    this.rootView = rootView;
    this.btnTopLeft = btnTopLeft;
    this.btnTopRight = btnTopRight;
    this.btnTopSeccondRight = btnTopSeccondRight;
    this.ivLeftImage = ivLeftImage;
    this.ivTopImageTitle = ivTopImageTitle;
    this.rightTextView = rightTextView;
    this.topBar = topBar;
    this.tvTopTextTitle = tvTopTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // parent and the view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for
    // parent and still return the inflated root that bind needs. The add happens below only on
    // request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is reassigned before each lookup in the order below. For example, if btnTopRight and
    // tvTopTextTitle are both absent, the message names btnTopRight.
    missingId: {
      id = R.id.btnTopLeft;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      MyRadioButton btnTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTopLeft == null) {
        break missingId;
      }

      id = R.id.btnTopRight;
      MyRadioButton btnTopRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTopRight == null) {
        break missingId;
      }

      id = R.id.btnTopSeccondRight;
      MyRadioButton btnTopSeccondRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTopSeccondRight == null) {
        break missingId;
      }

      id = R.id.ivLeftImage;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.ivTopImageTitle;
      ImageView ivTopImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImageTitle == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // The bar is the root itself, so it is cast instead of looked up. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      RelativeLayout topBar = (RelativeLayout) rootView;

      id = R.id.tvTopTextTitle;
      TextView tvTopTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTextTitle == null) {
        break missingId;
      }

      return new TopbarBinding((RelativeLayout) rootView, btnTopLeft, btnTopRight,
          btnTopSeccondRight, ivLeftImage, ivTopImageTitle, rightTextView, topBar, tvTopTextTitle);
    }
    // Reached only after a break, with id holding the failed lookup's id. getResourceName turns
    // that number into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
