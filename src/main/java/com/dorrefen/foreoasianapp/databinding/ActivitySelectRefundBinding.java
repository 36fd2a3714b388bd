/*
 * Binds the select-refund screen, a LinearLayout with a commit Button, a RecyclerView and a
 * top-bar include, to typed fields. inflate builds the tree from R.layout.activity_select_refund
 * and passes its root to bind. bind finds the three ids in order and builds the binding, or throws
 * a NullPointerException that names the first one missing. The top bar is exposed as its own
 * TopbarBinding, not as a bare View.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ActivitySelectRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TopbarBinding topBar;

  /**
   * Private, so every instance comes from bind with every view already confirmed non-null.
   */
  private ActivitySelectRefundBinding(@NonNull LinearLayout rootView, @NonNull Button commitBtn,
      @NonNull RecyclerView recyclerview, @NonNull TopbarBinding topBar) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.recyclerview = recyclerview;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is a separate step. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_select_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. When a lookup returns null, the break carries that id
    // to the message after the block.
    missingId: {
      id = R.id.commit_btn;
      Button commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Assigning the lookup's generic result to RecyclerView casts it, so an id bound to another
      // view class throws ClassCastException here.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only when the include's root was found. It is wrapped so callers reach the top
      // bar's children through typed fields.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySelectRefundBinding((LinearLayout) rootView, commitBtn, recyclerview,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
