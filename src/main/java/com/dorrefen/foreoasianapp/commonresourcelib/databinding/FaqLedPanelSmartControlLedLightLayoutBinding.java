/*
 * Holds references to the nine views of faq_led_panel_smart_control_led_light_layout, a
 * ConstraintLayout holding a segment group, a NirSwitchView, several ImageViews, a TextView and a
 * LinearLayout. Either inflate overload builds the layout and delegates to bind. bind checks each
 * required ID in turn and returns a binding only if all nine exist, throwing on the first that
 * does not. Several ID names here, such as intensityDivider, ledLightSegment and nirIntensity,
 * also appear in the smart-control fragment layout. Each binding still sees only the tree passed
 * to it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;

public final class FaqLedPanelSmartControlLedLightLayoutBinding implements ViewBinding {
  /**
   * Private root exposed via getRoot. After the single-argument inflate it has no parent until a
   * caller adds it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupName3;

  @NonNull
  public final View intensityDivider;

  @NonNull
  public final ImageView ledBeadIcon;

  @NonNull
  public final ImageView ledLightBg;

  @NonNull
  public final DynamicSegmentGroup ledLightSegment;

  @NonNull
  public final ImageView ledWavelength1Icon;

  @NonNull
  public final ImageView ledWavelength2Icon;

  @NonNull
  public final LinearLayout ledWavelengthLayout;

  @NonNull
  public final NirSwitchView nirIntensity;

  /**
   * Reached only from bind, after all nine lookups have succeeded, so every stored reference is
   * non-null.
   */
  private FaqLedPanelSmartControlLedLightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupName3, @NonNull View intensityDivider, @NonNull ImageView ledBeadIcon,
      @NonNull ImageView ledLightBg, @NonNull DynamicSegmentGroup ledLightSegment,
      @NonNull ImageView ledWavelength1Icon, @NonNull ImageView ledWavelength2Icon,
      @NonNull LinearLayout ledWavelengthLayout, @NonNull NirSwitchView nirIntensity) {
    this.rootView = rootView;
    this.groupName3 = groupName3;
    this.intensityDivider = intensityDivider;
    this.ledBeadIcon = ledBeadIcon;
    this.ledLightBg = ledLightBg;
    this.ledLightSegment = ledLightSegment;
    this.ledWavelength1Icon = ledWavelength1Icon;
    this.ledWavelength2Icon = ledWavelength2Icon;
    this.ledWavelengthLayout = ledWavelengthLayout;
    this.nirIntensity = nirIntensity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqLedPanelSmartControlLedLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqLedPanelSmartControlLedLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, but attachToRoot is false, so the inflater never
    // adds the view; only the branch below does.
    View root = inflater.inflate(R.layout.faq_led_panel_smart_control_led_light_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqLedPanelSmartControlLedLightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id holding the failing ID. The block ends in a return,
    // so control reaches the throw only through a break.
    missingId: {
      // Lookups run in this fixed order beneath rootView. For example, if ledBeadIcon is missing
      // but groupName3 and intensityDivider are present, the error names ledBeadIcon.
      id = R.id.groupName3;
      TextView groupName3 = ViewBindings.findChildViewById(rootView, id);
      if (groupName3 == null) {
        break missingId;
      }

      id = R.id.intensityDivider;
      View intensityDivider = ViewBindings.findChildViewById(rootView, id);
      if (intensityDivider == null) {
        break missingId;
      }

      id = R.id.ledBeadIcon;
      ImageView ledBeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ledBeadIcon == null) {
        break missingId;
      }

      id = R.id.ledLightBg;
      ImageView ledLightBg = ViewBindings.findChildViewById(rootView, id);
      if (ledLightBg == null) {
        break missingId;
      }

      id = R.id.ledLightSegment;
      DynamicSegmentGroup ledLightSegment = ViewBindings.findChildViewById(rootView, id);
      if (ledLightSegment == null) {
        break missingId;
      }

      id = R.id.ledWavelength1Icon;
      ImageView ledWavelength1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ledWavelength1Icon == null) {
        break missingId;
      }

      id = R.id.ledWavelength2Icon;
      ImageView ledWavelength2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ledWavelength2Icon == null) {
        break missingId;
      }

      id = R.id.ledWavelengthLayout;
      LinearLayout ledWavelengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (ledWavelengthLayout == null) {
        break missingId;
      }

      id = R.id.nirIntensity;
      NirSwitchView nirIntensity = ViewBindings.findChildViewById(rootView, id);
      if (nirIntensity == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups have already passed.
      return new FaqLedPanelSmartControlLedLightLayoutBinding((ConstraintLayout) rootView,
          groupName3, intensityDivider, ledBeadIcon, ledLightBg, ledLightSegment,
          ledWavelength1Icon, ledWavelength2Icon, ledWavelengthLayout, nirIntensity);
    }
    // Turns the numeric ID into a readable name, such as package:id/ledWavelength2Icon, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
