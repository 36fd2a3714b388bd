/*
 * Inflates or binds the smart_control_led_light_layout resource and keeps typed references to five
 * child views, so callers use fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind looks up each view by id in a fixed order and builds an instance only when all five
 * are found, so every public field of a binding is non-null. The root view must be a
 * ConstraintLayout, because bind casts it to one before calling the private constructor.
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

public final class SmartControlLedLightLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicColorGroup freeColorGroup;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final DynamicColorGroup paidColorGroup;

  @NonNull
  public final ImageView paidColorGroupBackground;

  @NonNull
  public final ImageView planIcon;

  /**
   * The constructor is private, so an instance can only come from bind, after all five lookups
   * have succeeded.
   */
  private SmartControlLedLightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicColorGroup freeColorGroup, @NonNull TextView groupName,
      @NonNull DynamicColorGroup paidColorGroup, @NonNull ImageView paidColorGroupBackground,
      @NonNull ImageView planIcon) {
    this.rootView = rootView;
    this.freeColorGroup = freeColorGroup;
    this.groupName = groupName;
    this.paidColorGroup = paidColorGroup;
    this.paidColorGroupBackground = paidColorGroupBackground;
    this.planIcon = planIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartControlLedLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the caller must place
    // the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartControlLedLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but attaching is forced off, so the inflater can build layout params
    // from the parent without adding the view yet; adding happens only on request below. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.smart_control_led_light_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartControlLedLightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id being searched
    // for. For example, if freeColorGroup is found but groupName is not, id equals R.id.groupName
    // and the exception names that view.
    missingId: {
      id = R.id.freeColorGroup;
      DynamicColorGroup freeColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (freeColorGroup == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all five
      // children were found.
      return new SmartControlLedLightLayoutBinding((ConstraintLayout) rootView, freeColorGroup,
          groupName, paidColorGroup, paidColorGroupBackground, planIcon);
    }
    // getResourceName gives the full name in package:type/entry form, which makes the message
    // readable. It throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
