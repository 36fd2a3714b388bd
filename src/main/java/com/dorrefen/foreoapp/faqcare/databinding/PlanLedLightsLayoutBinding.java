/*
 * Binds the plan_led_lights_layout resource. Under a ConstraintLayout root it holds a
 * RichTextView, a DynamicColorGroup, a description TextView, an icon ImageView and a BubbleView.
 * inflate builds the tree and passes its root to bind, or bind can be called on a root that
 * already exists. bind resolves the five ids in order and either returns a binding with every
 * field set or throws, naming the first id it could not find.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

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

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView;
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup;
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView;

public final class PlanLedLightsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichTextView ledColorDesc;

  /**
   * ledColorGroup holds the DynamicColorGroup view as found in the tree; the binding itself
   * applies no colors or other settings to it.
   */
  @NonNull
  public final DynamicColorGroup ledColorGroup;

  @NonNull
  public final TextView planDesc;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final BubbleView shapeView;

  /**
   * Arguments arrive only from bind, in field order, after each has passed its null check.
   */
  private PlanLedLightsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichTextView ledColorDesc, @NonNull DynamicColorGroup ledColorGroup,
      @NonNull TextView planDesc, @NonNull ImageView planIcon, @NonNull BubbleView shapeView) {
    this.rootView = rootView;
    this.ledColorDesc = ledColorDesc;
    this.ledColorGroup = ledColorGroup;
    this.planDesc = planDesc;
    this.planIcon = planIcon;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanLedLightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form gives no parent, so the root is returned on its own with no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanLedLightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call does not attach, so inflate returns this layout's root; adding it to parent is a
    // separate step, so that bind never receives parent instead.
    View root = inflater.inflate(R.layout.plan_led_lights_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, because addView is called on the
      // null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanLedLightsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ledColorDesc, ledColorGroup, planDesc, planIcon, shapeView. If, say,
    // planDesc is missing, the break leaves id as R.id.planDesc, and planIcon and shapeView are
    // never looked up.
    missingId: {
      id = R.id.ledColorDesc;
      RichTextView ledColorDesc = ViewBindings.findChildViewById(rootView, id);
      if (ledColorDesc == null) {
        break missingId;
      }

      id = R.id.ledColorGroup;
      DynamicColorGroup ledColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (ledColorGroup == null) {
        break missingId;
      }

      id = R.id.planDesc;
      TextView planDesc = ViewBindings.findChildViewById(rootView, id);
      if (planDesc == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.shapeView;
      BubbleView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five views
      // were found.
      return new PlanLedLightsLayoutBinding((ConstraintLayout) rootView, ledColorDesc,
          ledColorGroup, planDesc, planIcon, shapeView);
    }
    // Reached only through a break. The resource name of the missing id completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
