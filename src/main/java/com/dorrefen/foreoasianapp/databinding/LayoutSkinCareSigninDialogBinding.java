/*
 * Inflates or binds a PercentRelativeLayout-rooted layout holding a Button, a RoundLinearLayout
 * and five CheckBoxes, and exposes each as a final field. inflate always hands its view to bind,
 * which resolves every required child by id in field order and throws on the first absent one. A
 * returned binding therefore has all nine references set.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public final class LayoutSkinCareSigninDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final Button nextStepNow;

  /**
   * Refers to the root itself, not to a separately found child.
   */
  @NonNull
  public final PercentRelativeLayout prlContainer;

  @NonNull
  public final RoundLinearLayout rllBottom;

  @NonNull
  public final CheckBox useCb1;

  @NonNull
  public final CheckBox useCb2;

  @NonNull
  public final CheckBox useCb3;

  @NonNull
  public final CheckBox useCb4;

  @NonNull
  public final CheckBox useCb5;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private LayoutSkinCareSigninDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull Button nextStepNow, @NonNull PercentRelativeLayout prlContainer,
      @NonNull RoundLinearLayout rllBottom, @NonNull CheckBox useCb1, @NonNull CheckBox useCb2,
      @NonNull CheckBox useCb3, @NonNull CheckBox useCb4, @NonNull CheckBox useCb5) {
    this.rootView = rootView;
    this.nextStepNow = nextStepNow;
    this.prlContainer = prlContainer;
    this.rllBottom = rllBottom;
    this.useCb1 = useCb1;
    this.useCb2 = useCb2;
    this.useCb3 = useCb3;
    this.useCb4 = useCb4;
    this.useCb5 = useCb5;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkinCareSigninDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkinCareSigninDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.layout_skin_care_signin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkinCareSigninDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming exactly the missing
    // view; for example, with use_cb3 absent, use_cb1 and use_cb2 are found and the exception
    // reports use_cb3.
    missingId: {
      id = R.id.next_step_now;
      Button nextStepNow = ViewBindings.findChildViewById(rootView, id);
      if (nextStepNow == null) {
        break missingId;
      }

      // Taken from the root by cast instead of lookup, so it adds no id check; a root that is not
      // a PercentRelativeLayout throws ClassCastException here, after next_step_now has been
      // found.
      PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

      id = R.id.rll_bottom;
      RoundLinearLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.use_cb1;
      CheckBox useCb1 = ViewBindings.findChildViewById(rootView, id);
      if (useCb1 == null) {
        break missingId;
      }

      id = R.id.use_cb2;
      CheckBox useCb2 = ViewBindings.findChildViewById(rootView, id);
      if (useCb2 == null) {
        break missingId;
      }

      id = R.id.use_cb3;
      CheckBox useCb3 = ViewBindings.findChildViewById(rootView, id);
      if (useCb3 == null) {
        break missingId;
      }

      id = R.id.use_cb4;
      CheckBox useCb4 = ViewBindings.findChildViewById(rootView, id);
      if (useCb4 == null) {
        break missingId;
      }

      id = R.id.use_cb5;
      CheckBox useCb5 = ViewBindings.findChildViewById(rootView, id);
      if (useCb5 == null) {
        break missingId;
      }

      return new LayoutSkinCareSigninDialogBinding((PercentRelativeLayout) rootView, nextStepNow,
          prlContainer, rllBottom, useCb1, useCb2, useCb3, useCb4, useCb5);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
