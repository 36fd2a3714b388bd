/*
 * Binds the technologies_tip_header layout, a ConstraintLayout root holding one required TextView,
 * desc. Each inflate overload produces the view tree and passes its root to bind. bind finds desc
 * by id and either returns the binding or throws a NullPointerException naming that id.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class TechnologiesTipHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Private; bind is the single entry point and only calls this with a desc already found.
   */
  private TechnologiesTipHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnologiesTipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds the root to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnologiesTipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only when asked; a null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.technologies_tip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnologiesTipHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks here with id equal to R.id.desc, which the error path turns into a readable
    // resource name.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new TechnologiesTipHeaderBinding((ConstraintLayout) rootView, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
