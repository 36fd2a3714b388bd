/*
 * Binds the led_hairbrush_regular_settings_fragment layout to typed fields for six named children,
 * among them a NumberSeekbarLayout and a LedLightWidget, plus the ConstraintLayout root. Either
 * inflate method inflates the layout detached, adds it to parent when asked, and hands the root to
 * bind. bind resolves every id in a fixed order and throws for the first one it cannot find, so it
 * never returns a half-populated binding.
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.LedLightWidget;

public final class LedHairbrushRegularSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberSeekbarLayout autoOffTimeSeekbar;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LedLightWidget ledLight;

  @NonNull
  public final ConstraintLayout regularContainer;

  @NonNull
  public final LinearLayout settings;

  private LedHairbrushRegularSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberSeekbarLayout autoOffTimeSeekbar, @NonNull AppCompatTextView description,
      @NonNull View firstDivider, @NonNull LedLightWidget ledLight,
      @NonNull ConstraintLayout regularContainer, @NonNull LinearLayout settings) {
    this.rootView = rootView;
    this.autoOffTimeSeekbar = autoOffTimeSeekbar;
    this.description = description;
    this.firstDivider = firstDivider;
    this.ledLight = ledLight;
    this.regularContainer = regularContainer;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedHairbrushRegularSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedHairbrushRegularSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is always the layout root, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.led_hairbrush_regular_settings_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedHairbrushRegularSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the throw after it, leaving id set
    // to the failing constant.
    missingId: {
      id = R.id.autoOffTimeSeekbar;
      NumberSeekbarLayout autoOffTimeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (autoOffTimeSeekbar == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // Here ledLight must be a LedLightWidget; LedHairbrushProFragmentBinding expects a
      // LinearLayout under the same id constant, so each layout decides the class independently.
      id = R.id.ledLight;
      LedLightWidget ledLight = ViewBindings.findChildViewById(rootView, id);
      if (ledLight == null) {
        break missingId;
      }

      id = R.id.regularContainer;
      ConstraintLayout regularContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularContainer == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // regularContainer is a ConstraintLayout found inside the root and is distinct from the root
      // itself, which is cast only here after every lookup succeeded.
      return new LedHairbrushRegularSettingsFragmentBinding((ConstraintLayout) rootView,
          autoOffTimeSeekbar, description, firstDivider, ledLight, regularContainer, settings);
    }
    // For example, if description were absent, the lookups stop there and the message names
    // description's resource, even if later views such as ledLight are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
