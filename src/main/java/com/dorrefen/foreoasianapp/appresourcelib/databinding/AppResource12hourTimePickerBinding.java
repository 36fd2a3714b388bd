/*
 * Binds the 12-hour time picker layout, whose root must be a ConstraintLayout, to typed references
 * for its three TextViews and the LinearLayout wheelLayout. A binding comes from inflate, which
 * inflates and then calls bind, or from bind on a view already inflated; either way all four
 * children must be found or the call throws.
 */
package com.dorrefen.foreoasianapp.appresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.R;

public final class AppResource12hourTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout wheelLayout;

  private AppResource12hourTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView confirmView, @NonNull TextView titleView,
      @NonNull LinearLayout wheelLayout) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.titleView = titleView;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static AppResource12hourTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params; attaching, when asked, is done
   * here with addView after inflating, so parent must be given then.
   */
  @NonNull
  public static AppResource12hourTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_resource_12hour_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in order; the first missing one breaks out of the labeled block
   * with id still set to it, and that id names the view in the NullPointerException. Example: with
   * cancelView and confirmView present but titleView absent, the message names titleView's
   * resource and wheelLayout is never looked up.
   */
  @NonNull
  public static AppResource12hourTimePickerBinding bind(@NonNull View rootView) {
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

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wheelLayout;
      LinearLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws if the root is not a
      // ConstraintLayout.
      return new AppResource12hourTimePickerBinding((ConstraintLayout) rootView, cancelView,
          confirmView, titleView, wheelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
