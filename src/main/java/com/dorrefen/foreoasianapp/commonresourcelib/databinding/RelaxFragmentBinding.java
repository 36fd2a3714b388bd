/*
 * Binds the relax screen layout and exposes a button group, a description text, an inner
 * container, the relax widget, a start text and a tip card. inflate builds the view tree and calls
 * bind. bind requires all six child ids and throws with the name of the first missing one, so a
 * layout change that drops or renames an id fails at bind time rather than later.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoRelaxLayout;

public final class RelaxFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final TextView descriptionView;

  /**
   * A ConstraintLayout found among the root's descendants, separate from rootView. The root itself
   * is never matched by the child search.
   */
  @NonNull
  public final ConstraintLayout relaxContainer;

  /**
   * A UfoRelaxLayout custom view. The layout must declare this class or a subclass under the
   * relaxLayout id.
   */
  @NonNull
  public final UfoRelaxLayout relaxLayout;

  @NonNull
  public final TextView start;

  @NonNull
  public final CardView tipCardView;

  private RelaxFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonGroup, @NonNull TextView descriptionView,
      @NonNull ConstraintLayout relaxContainer, @NonNull UfoRelaxLayout relaxLayout,
      @NonNull TextView start, @NonNull CardView tipCardView) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.descriptionView = descriptionView;
    this.relaxContainer = relaxContainer;
    this.relaxLayout = relaxLayout;
    this.start = start;
    this.tipCardView = tipCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelaxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelaxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. Attaching is done
    // below only when asked.
    View root = inflater.inflate(R.layout.relax_fragment, parent, false);
    // parent must be non-null when this is true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelaxFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks out with id still naming the failing
    // view.
    missingId: {
      id = R.id.buttonGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.relaxContainer;
      ConstraintLayout relaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (relaxContainer == null) {
        break missingId;
      }

      id = R.id.relaxLayout;
      UfoRelaxLayout relaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (relaxLayout == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tipCardView;
      CardView tipCardView = ViewBindings.findChildViewById(rootView, id);
      if (tipCardView == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // be.
      return new RelaxFragmentBinding((ConstraintLayout) rootView, buttonGroup, descriptionView,
          relaxContainer, relaxLayout, start, tipCardView);
    }
    // Builds the message from the id's resource name, for example ending in id/tipCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
