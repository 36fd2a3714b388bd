/*
 * Binds the dialog layout, rooted in a ConstraintLayout, to typed references for its title and
 * message TextViews, two button TextViews and the AppCompatImageView dismissView. inflate inflates
 * the layout and hands the root to bind; bind alone works on a view already inflated. All five
 * children are required, and a binding exists only once all are found.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.R;

public final class AppResourceDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button1View;

  @NonNull
  public final TextView button2View;

  @NonNull
  public final AppCompatImageView dismissView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  private AppResourceDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button1View, @NonNull TextView button2View,
      @NonNull AppCompatImageView dismissView, @NonNull TextView messageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.button1View = button1View;
    this.button2View = button2View;
    this.dismissView = dismissView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static AppResourceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps parent for layout params only; addView attaches the root
   * afterwards when attachToParent is set, so parent must be non-null then.
   */
  @NonNull
  public static AppResourceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_resource_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order button1View, button2View, dismissView, messageView,
   * titleView; id holds the one being looked for, so when a lookup returns null the break leaves
   * id naming that view.
   */
  @NonNull
  public static AppResourceDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button1View;
      TextView button1View = ViewBindings.findChildViewById(rootView, id);
      if (button1View == null) {
        break missingId;
      }

      id = R.id.button2View;
      TextView button2View = ViewBindings.findChildViewById(rootView, id);
      if (button2View == null) {
        break missingId;
      }

      id = R.id.dismissView;
      AppCompatImageView dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws otherwise.
      return new AppResourceDialogFragmentBinding((ConstraintLayout) rootView, button1View,
          button2View, dismissView, messageView, titleView);
    }
    // Reached only through a break; the exception names the resource of the first missing view,
    // e.g. dismissView's when button1View and button2View exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
