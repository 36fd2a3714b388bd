/*
 * Inflates flip_play_device_settings_fragment and binds fourteen descendant views of its
 * ConstraintLayout root to public final fields, among them two DynamicColorGroup views, a
 * NumberSeekbarLayout and a TitleNumberView. The inflate overloads delegate to bind. bind walks
 * the ids in field order and stops at the first one missing from the root's descendants, throwing
 * a NullPointerException that names it. The constructor is private and bind is the only caller in
 * this class, so a binding exists only after all fourteen lookups have succeeded.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup;
import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView;

public final class FlipPlayDeviceSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberSeekbarLayout autoOffTimeSeekbar;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Declared as plain View, so a view of any class carrying this id binds; the other fields
   * require the found view to be an instance of their declared class.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final DynamicColorGroup freeColorGroup;

  @NonNull
  public final LinearLayout ledLight;

  @NonNull
  public final TextView ledLightColorName;

  @NonNull
  public final TitleNumberView ledLightTitle;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views it
   * references, not a container of them, so changing its visibility changes theirs.
   */
  @NonNull
  public final Group mainGroup;

  @NonNull
  public final DynamicColorGroup paidColorGroup;

  @NonNull
  public final ImageView paidColorGroupBackground;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final GlobalToolbar toolbar;

  private FlipPlayDeviceSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberSeekbarLayout autoOffTimeSeekbar, @NonNull AppCompatTextView description,
      @NonNull View firstDivider, @NonNull DynamicColorGroup freeColorGroup,
      @NonNull LinearLayout ledLight, @NonNull TextView ledLightColorName,
      @NonNull TitleNumberView ledLightTitle, @NonNull Group mainGroup,
      @NonNull DynamicColorGroup paidColorGroup, @NonNull ImageView paidColorGroupBackground,
      @NonNull ImageView planIcon, @NonNull TextView saveButton, @NonNull LinearLayout settings,
      @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.autoOffTimeSeekbar = autoOffTimeSeekbar;
    this.description = description;
    this.firstDivider = firstDivider;
    this.freeColorGroup = freeColorGroup;
    this.ledLight = ledLight;
    this.ledLightColorName = ledLightColorName;
    this.ledLightTitle = ledLightTitle;
    this.mainGroup = mainGroup;
    this.paidColorGroup = paidColorGroup;
    this.paidColorGroupBackground = paidColorGroupBackground;
    this.planIcon = planIcon;
    this.saveButton = saveButton;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipPlayDeviceSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container, so
    // a caller that later adds getRoot() to a parent should give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipPlayDeviceSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens only through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flip_play_device_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipPlayDeviceSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces fourteen nested ifs: every lookup that returns null breaks out,
    // and execution falls through to the error path with id still set. For example, if
    // autoOffTimeSeekbar is found but description is not, id equals R.id.description when the
    // block exits.
    missingId: {
      id = R.id.autoOffTimeSeekbar;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when no view carries the id; if two views share an id,
      // the first found in child order is returned.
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

      id = R.id.freeColorGroup;
      DynamicColorGroup freeColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (freeColorGroup == null) {
        break missingId;
      }

      id = R.id.ledLight;
      LinearLayout ledLight = ViewBindings.findChildViewById(rootView, id);
      if (ledLight == null) {
        break missingId;
      }

      id = R.id.ledLightColorName;
      TextView ledLightColorName = ViewBindings.findChildViewById(rootView, id);
      if (ledLightColorName == null) {
        break missingId;
      }

      id = R.id.ledLightTitle;
      TitleNumberView ledLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (ledLightTitle == null) {
        break missingId;
      }

      id = R.id.mainGroup;
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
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

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all lookups have succeeded; the cast then throws a
      // ClassCastException unless the view passed to bind is itself a ConstraintLayout.
      return new FlipPlayDeviceSettingsFragmentBinding((ConstraintLayout) rootView,
          autoOffTimeSeekbar, description, firstDivider, freeColorGroup, ledLight,
          ledLightColorName, ledLightTitle, mainGroup, paidColorGroup, paidColorGroupBackground,
          planIcon, saveButton, settings, toolbar);
    }
    // getResourceName formats the id as package:type/entry; an id that is absent from the resource
    // table makes it throw Resources.NotFoundException instead of reaching the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
