/*
 * Holds typed references to the views of the low-battery dialog layout, whose root is a
 * PercentRelativeLayout. bind takes the container straight from the root, then searches below it
 * for a RoundLinearLayout and a submit text view. If either of these is missing, it throws a
 * NullPointerException naming that id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class LayoutDialogLowBatteryBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RoundLinearLayout rllBottom;

  @NonNull
  public final TextView tvSubmit;

  private LayoutDialogLowBatteryBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout prlContainer, @NonNull RoundLinearLayout rllBottom,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.prlContainer = prlContainer;
    this.rllBottom = rllBottom;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does so only when asked, and a null
    // parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLowBatteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only step before any id is assigned, and it cannot break the block; a root of
      // another type throws ClassCastException.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.rll_bottom;
      RoundLinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new LayoutDialogLowBatteryBinding((PercentRelativeLayout) rootView, prlContainer,
          rllBottom, tvSubmit);
    }
    // If tv_submit is missing, the message ends in "<package>:id/tv_submit" even though rll_bottom
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
