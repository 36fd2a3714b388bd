/*
 * Binds the service new-4-old screen, whose ConstraintLayout root holds a confirm Button, an
 * empty-product include, a FrameLayout and a top-bar include, to typed fields. inflate builds the
 * tree from R.layout.activity_service_new_4_old and hands its root to bind. bind checks the four
 * ids in order. It wraps each include in its own binding class and either builds the binding or
 * throws a NullPointerException that names the first missing id. Fields are final and set once, so
 * the binding's view references never change.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ActivityServiceNew4OldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final EmptyProductViewBinding emptyProduct;

  @NonNull
  public final FrameLayout flOld4New;

  @NonNull
  public final TopbarBinding topbar;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private ActivityServiceNew4OldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull EmptyProductViewBinding emptyProduct,
      @NonNull FrameLayout flOld4New, @NonNull TopbarBinding topbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.emptyProduct = emptyProduct;
    this.flOld4New = flOld4New;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceNew4OldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceNew4OldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens in the next step. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_service_new_4_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceNew4OldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first. A break leaves that id in place, and the message after the
    // block names it.
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.empty_product;
      View emptyProduct = ViewBindings.findChildViewById(rootView, id);
      if (emptyProduct == null) {
        break missingId;
      }
      // The empty-product include is wrapped as soon as it is found. If a later lookup fails, this
      // binding is discarded along with the rest.
      EmptyProductViewBinding binding_emptyProduct = EmptyProductViewBinding.bind(emptyProduct);

      id = R.id.flOld4New;
      FrameLayout flOld4New = ViewBindings.findChildViewById(rootView, id);
      if (flOld4New == null) {
        break missingId;
      }

      // Looked up by R.id.topbar, which is a different resource id from the R.id.topBar used by
      // the other screens' layouts. The layout must use this exact id.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      TopbarBinding binding_topbar = TopbarBinding.bind(topbar);

      // Requires the inflated root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivityServiceNew4OldBinding((ConstraintLayout) rootView, buttonConfirm,
          binding_emptyProduct, flOld4New, binding_topbar);
    }
    // getResourceName gives the full package:type/entry name for the message. For example, a
    // missing flOld4New reports its name ending in id/flOld4New.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
