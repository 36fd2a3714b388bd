/*
 * Inflates hairbrush_led_light_modify_dialog_fragment and binds eleven descendant views of its
 * ConstraintLayout root to public final fields, with the same ids and view types as the flip play
 * LED dialog binding but a different layout resource. inflate goes through bind. bind checks the
 * ids in field order and throws a NullPointerException naming the first one it cannot find, so a
 * binding is never returned with a missing view.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView;
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup;
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView;
import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class HairbrushLedLightModifyDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DynamicColorGroup freeColorGroup;

  @NonNull
  public final LinearLayoutCompat ledLight;

  @NonNull
  public final RichTextView ledLightColorDesc;

  /**
   * Typed as BubbleView, so the layout must declare that class or a subclass of it under this id;
   * otherwise the lookup throws a ClassCastException.
   */
  @NonNull
  public final BubbleView ledLightColorDescShapeView;

  /**
   * A nested ConstraintLayout, found among the root's descendants and therefore a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout ledLightColorGroup;

  @NonNull
  public final TextView number;

  @NonNull
  public final DynamicColorGroup paidColorGroup;

  @NonNull
  public final ImageView paidColorGroupBackground;

  @NonNull
  public final ImageView planIcon;

  private HairbrushLedLightModifyDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull ImageView close, @NonNull DynamicColorGroup freeColorGroup,
      @NonNull LinearLayoutCompat ledLight, @NonNull RichTextView ledLightColorDesc,
      @NonNull BubbleView ledLightColorDescShapeView, @NonNull ConstraintLayout ledLightColorGroup,
      @NonNull TextView number, @NonNull DynamicColorGroup paidColorGroup,
      @NonNull ImageView paidColorGroupBackground, @NonNull ImageView planIcon) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.freeColorGroup = freeColorGroup;
    this.ledLight = ledLight;
    this.ledLightColorDesc = ledLightColorDesc;
    this.ledLightColorDescShapeView = ledLightColorDescShapeView;
    this.ledLightColorGroup = ledLightColorGroup;
    this.number = number;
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
  public static HairbrushLedLightModifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving the root's layout params for the caller to
    // supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HairbrushLedLightModifyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below attaches when requested and throws a
    // NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.hairbrush_led_light_modify_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HairbrushLedLightModifyDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, so the exception names the earliest
    // missing view; with ledLightColorDesc missing, the four lookups before it succeed and id
    // equals R.id.ledLightColorDesc.
    missingId: {
      id = R.id.button;
      // findChildViewById searches below rootView only; if rootView is not a ViewGroup, it has no
      // children and this first lookup returns null, so the message names R.id.button.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.freeColorGroup;
      DynamicColorGroup freeColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (freeColorGroup == null) {
        break missingId;
      }

      id = R.id.ledLight;
      LinearLayoutCompat ledLight = ViewBindings.findChildViewById(rootView, id);
      if (ledLight == null) {
        break missingId;
      }

      id = R.id.ledLightColorDesc;
      RichTextView ledLightColorDesc = ViewBindings.findChildViewById(rootView, id);
      if (ledLightColorDesc == null) {
        break missingId;
      }

      id = R.id.ledLightColorDescShapeView;
      BubbleView ledLightColorDescShapeView = ViewBindings.findChildViewById(rootView, id);
      if (ledLightColorDescShapeView == null) {
        break missingId;
      }

      id = R.id.ledLightColorGroup;
      ConstraintLayout ledLightColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (ledLightColorGroup == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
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

      // Arguments follow the field order; ledLightColorGroup and rootView are both
      // ConstraintLayout, so swapping them would still compile.
      return new HairbrushLedLightModifyDialogFragmentBinding((ConstraintLayout) rootView, button,
          close, freeColorGroup, ledLight, ledLightColorDesc, ledLightColorDescShapeView,
          ledLightColorGroup, number, paidColorGroup, paidColorGroupBackground, planIcon);
    }
    // The resource name is package:type/entry; an id missing from the resource table makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
