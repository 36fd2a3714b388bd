/*
 * Binds the led_light_widget layout to typed fields for seven named children, among them a
 * TitleNumberView, a NirSwitchView and two DynamicColorGroups, alongside the ConstraintLayout
 * root. Views come either from inflate, which inflates detached and optionally adds the root to a
 * parent, or from an existing root passed straight to bind. bind resolves each id in order and
 * stops with a NullPointerException at the first absent one, so a returned binding has every field
 * set.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView;

public final class LedLightWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorName;

  @NonNull
  public final DynamicColorGroup freeColorGroup;

  @NonNull
  public final NirSwitchView nirIntensity;

  @NonNull
  public final DynamicColorGroup paidColorGroup;

  @NonNull
  public final ImageView paidColorGroupBackground;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TitleNumberView titleBar;

  private LedLightWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colorName,
      @NonNull DynamicColorGroup freeColorGroup, @NonNull NirSwitchView nirIntensity,
      @NonNull DynamicColorGroup paidColorGroup, @NonNull ImageView paidColorGroupBackground,
      @NonNull ImageView planIcon, @NonNull TitleNumberView titleBar) {
    this.rootView = rootView;
    this.colorName = colorName;
    this.freeColorGroup = freeColorGroup;
    this.nirIntensity = nirIntensity;
    this.paidColorGroup = paidColorGroup;
    this.paidColorGroupBackground = paidColorGroupBackground;
    this.planIcon = planIcon;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedLightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent; layout_ attributes on the XML root are
    // ignored in that case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedLightWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root itself, rather than parent, depends on the inflater never
    // attaching here.
    View root = inflater.inflate(R.layout.led_light_widget, parent, false);
    // Needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedLightWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that yields null breaks to the throw after this block, with id still naming that
    // view.
    missingId: {
      id = R.id.colorName;
      TextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.freeColorGroup;
      DynamicColorGroup freeColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (freeColorGroup == null) {
        break missingId;
      }

      // The same R.id.nirIntensity constant is looked up as a NirSwitchView in other bindings of
      // this package; each layout must declare that class under it or this assignment throws
      // ClassCastException.
      id = R.id.nirIntensity;
      NirSwitchView nirIntensity = ViewBindings.findChildViewById(rootView, id);
      if (nirIntensity == null) {
        break missingId;
      }

      id = R.id.paidColorGroup;
      DynamicColorGroup paidColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (paidColorGroup == null) {
        break missingId;
      }

      id = R.id.paidColorGroupBackground;
      ImageView paidColorGroupBackground = ViewBindings.findChildViewById(rootView, id);
      if (paidColorGroupBackground == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleNumberView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // freeColorGroup and paidColorGroup share a class, as do paidColorGroupBackground and
      // planIcon, so their argument order must match the constructor's parameters by position.
      return new LedLightWidgetBinding((ConstraintLayout) rootView, colorName, freeColorGroup,
          nirIntensity, paidColorGroup, paidColorGroupBackground, planIcon, titleBar);
    }
    // For a layout missing only titleBar, every earlier lookup succeeds and the message names
    // titleBar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
