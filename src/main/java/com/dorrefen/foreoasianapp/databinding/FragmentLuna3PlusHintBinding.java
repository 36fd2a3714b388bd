/*
 * Binds the fragment_luna3_plus_hint layout. bind finds the hint_context text, the next_step_now
 * button and the included topBar view below the root, wraps topBar in its own TopbarBinding, and
 * stores them all with the root. The root is also exposed as llContainer, so getRoot() and
 * llContainer return the same LinearLayout. Lookups run in field order and stop at the first one
 * missing.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentLuna3PlusHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintContext;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Button nextStepNow;

  /**
   * A nested binding rather than a plain view, so the top bar's own children are reached through
   * it.
   */
  @NonNull
  public final TopbarBinding topBar;

  private FragmentLuna3PlusHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintContext, @NonNull LinearLayout llContainer,
      @NonNull Button nextStepNow, @NonNull TopbarBinding topBar) {
    this.rootView = rootView;
    this.hintContext = hintContext;
    this.llContainer = llContainer;
    this.nextStepNow = nextStepNow;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuna3PlusHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuna3PlusHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_luna3_plus_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuna3PlusHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.hint_context;
      TextView hintContext = ViewBindings.findChildViewById(rootView, id);
      if (hintContext == null) {
        break missingId;
      }

      // llContainer is the root itself rather than a child, so it needs no lookup and cannot be
      // missing. A root that is not a LinearLayout fails in this cast.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.next_step_now;
      Button nextStepNow = ViewBindings.findChildViewById(rootView, id);
      if (nextStepNow == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Found as a plain View and then handed to TopbarBinding.bind. A null here is reported under
      // the topBar id before that call is made.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      return new FragmentLuna3PlusHintBinding((LinearLayout) rootView, hintContext, llContainer,
          nextStepNow, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
