/*
 * Holds the views of the wake_up_repeat_dialog_fragment layout: two TextViews and a RecyclerView,
 * under a ConstraintLayout root returned by getRoot. Either inflate overload creates the layout
 * and passes its root to bind. bind finds the three children by id and either builds the binding
 * or throws with the name of the first missing id.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class WakeUpRepeatDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final RecyclerView weekRecyclerView;

  private WakeUpRepeatDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView confirmView,
      @NonNull RecyclerView weekRecyclerView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.weekRecyclerView = weekRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WakeUpRepeatDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WakeUpRepeatDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wake_up_repeat_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WakeUpRepeatDialogFragmentBinding bind(@NonNull View rootView) {
    // Lookups run cancelView, confirmView, weekRecyclerView. If only confirmView were missing, id
    // would hold R.id.confirmView at the break and the message would name it.
    int id;
    missingId: {
      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.weekRecyclerView;
      RecyclerView weekRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weekRecyclerView == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to get an instance. The cast here
      // fails for a root of another class.
      return new WakeUpRepeatDialogFragmentBinding((ConstraintLayout) rootView, cancelView,
          confirmView, weekRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
