/*
 * Binds the led_hairbrush_pro_fragment layout to typed fields for its nine named children,
 * including a NumberSeekbarLayout, a LedColorGroupWidget, a NirSwitchView and a TitleNumberView,
 * alongside the ConstraintLayout root. Either inflate method produces a detached root, optionally
 * adds it to a parent, then calls bind. bind resolves each id in order and either returns a full
 * binding or throws for the first missing view. The fields are final and set once in the private
 * constructor, so each binding keeps the views found under the one root it was built from.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.widget.LedColorGroupWidget;

public final class LedHairbrushProFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberSeekbarLayout autoOffTimeSeekbar;

  @NonNull
  public final LedColorGroupWidget colorWidget;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout ledLight;

  @NonNull
  public final TitleNumberView ledLightTitle;

  @NonNull
  public final NirSwitchView nirIntensity;

  @NonNull
  public final ConstraintLayout proContainer;

  @NonNull
  public final LinearLayout settings;

  private LedHairbrushProFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberSeekbarLayout autoOffTimeSeekbar, @NonNull LedColorGroupWidget colorWidget,
      @NonNull AppCompatTextView description, @NonNull View firstDivider,
      @NonNull LinearLayout ledLight, @NonNull TitleNumberView ledLightTitle,
      @NonNull NirSwitchView nirIntensity, @NonNull ConstraintLayout proContainer,
      @NonNull LinearLayout settings) {
    this.rootView = rootView;
    this.autoOffTimeSeekbar = autoOffTimeSeekbar;
    this.colorWidget = colorWidget;
    this.description = description;
    this.firstDivider = firstDivider;
    this.ledLight = ledLight;
    this.ledLightTitle = ledLightTitle;
    this.nirIntensity = nirIntensity;
    this.proContainer = proContainer;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedHairbrushProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no layout parameters come from a container; the root
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedHairbrushProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout root, which is what bind expects
    // to cast; if the inflater attached instead, it would hand back parent.
    View root = inflater.inflate(R.layout.led_hairbrush_pro_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedHairbrushProFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.autoOffTimeSeekbar;
      NumberSeekbarLayout autoOffTimeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (autoOffTimeSeekbar == null) {
        break missingId;
      }

      id = R.id.colorWidget;
      LedColorGroupWidget colorWidget = ViewBindings.findChildViewById(rootView, id);
      if (colorWidget == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Declared as plain View, so any view class carrying this id is accepted here.
      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // The same R.id.ledLight constant is bound as a LedLightWidget in
      // LedHairbrushRegularSettingsFragmentBinding; here the layout must use a LinearLayout for
      // it, or this assignment throws ClassCastException.
      id = R.id.ledLight;
      LinearLayout ledLight = ViewBindings.findChildViewById(rootView, id);
      if (ledLight == null) {
        break missingId;
      }

      id = R.id.ledLightTitle;
      TitleNumberView ledLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ledLightTitle == null) {
        break missingId;
      }

      id = R.id.nirIntensity;
      NirSwitchView nirIntensity = ViewBindings.findChildViewById(rootView, id);
      if (nirIntensity == null) {
        break missingId;
      }

      id = R.id.proContainer;
      ConstraintLayout proContainer = ViewBindings.findChildViewById(rootView, id);
      if (proContainer == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException here rather than as a missing-view error.
      // The two LinearLayouts ledLight and settings could be swapped in this call without a
      // compile error.
      return new LedHairbrushProFragmentBinding((ConstraintLayout) rootView, autoOffTimeSeekbar,
          colorWidget, description, firstDivider, ledLight, ledLightTitle, nirIntensity,
          proContainer, settings);
    }
    // id still holds the constant of the first view not found, in lookup order; getResourceName
    // turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
