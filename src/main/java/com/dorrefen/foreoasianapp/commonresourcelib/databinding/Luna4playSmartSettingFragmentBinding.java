/*
 * Wraps the luna4play_smart_setting_fragment layout: a description text, a custom
 * Luna4playSmartSettingModeLayout, a save text button and a GlobalToolbar. The static inflate
 * methods create the tree and delegate to bind, which resolves the four children by ID and either
 * returns a fully populated holder or throws on the first absent one.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget.Luna4playSmartSettingModeLayout;

public final class Luna4playSmartSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed as the custom setting-mode widget; the XML element at premiumModeLayout must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Luna4playSmartSettingModeLayout premiumModeLayout;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final GlobalToolbar toolbar;

  private Luna4playSmartSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Luna4playSmartSettingModeLayout premiumModeLayout,
      @NonNull TextView saveButton, @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.premiumModeLayout = premiumModeLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Luna4playSmartSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach, so the returned
    // root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Luna4playSmartSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.luna4play_smart_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Luna4playSmartSettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order description, premiumModeLayout, saveButton, toolbar; a failed search
    // jumps past the constructor call straight to the error path with id still set.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.premiumModeLayout;
      Luna4playSmartSettingModeLayout premiumModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumModeLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new Luna4playSmartSettingFragmentBinding((ConstraintLayout) rootView, description,
          premiumModeLayout, saveButton, toolbar);
    }
    // Resolving the name needs the root's Resources, so the message shows the symbolic ID, such as
    // <package>:id/saveButton, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
